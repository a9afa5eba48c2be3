package com.torritra.models.contest

/**
 * An option of a quiz question as the quiz form holds it; no caller reads a field of it.
 */
class QuizOptions
