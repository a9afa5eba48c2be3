package usecase

import app.joinroom.JoinRoomApi

/**
 * Joining a room: the calls and the room joined last, through JoinRoomApi.
 */
class JoinRoomUseCase(val repository: JoinRoomApi)
