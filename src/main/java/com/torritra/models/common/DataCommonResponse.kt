package com.torritra.models.common

/**
 * The data of a live-chat post's answer (GroupChatViewModel.dataResult); no caller reads a field
 * of it.
 */
class DataCommonResponse
