package api.response.mapper

import welcome.video.WelcomeRepository

/**
 * The welcome videos kept in the WelcomeVideo table.
 */
class WelcomeVideoRepository(@JvmField val repository: WelcomeRepository)
