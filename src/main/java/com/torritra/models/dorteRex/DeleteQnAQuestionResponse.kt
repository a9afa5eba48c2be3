package com.torritra.models.dorteRex

/**
 * The answer to deleting a question; no caller reads a field of it.
 */
class DeleteQnAQuestionResponse
