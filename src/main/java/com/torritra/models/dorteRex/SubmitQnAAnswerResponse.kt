package com.torritra.models.dorteRex

/**
 * The answer to answering a question; no caller reads a field of it.
 */
class SubmitQnAAnswerResponse
