package com.torritra.models.leaderboard

/**
 * The leaderboard points rules request; it carries no fields.
 */
class LeaderBoardPointRequest
