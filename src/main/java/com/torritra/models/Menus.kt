package com.torritra.models

/**
 * A menu entry of the leaderboard list; no caller reads a field of it.
 */
class Menus
