package api.response.mapper

/**
 * The shared mappers' plain success variant: the response as it came.
 */
class CommonSuccess(@JvmField val response: Any?)
