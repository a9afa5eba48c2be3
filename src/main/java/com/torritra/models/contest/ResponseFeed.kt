package com.torritra.models.contest

import java.io.Serializable

/**
 * The feed post a response contest is attached to; no caller reads a field of it.
 */
class ResponseFeed : Serializable
