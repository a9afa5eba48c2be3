/*
 * A ViewModel that holds a WelcomeVideoRepository and has no members of its own.
 */
package com.torritra.viewmodels.welcomevideo

import androidx.lifecycle.ViewModel
import api.response.mapper.WelcomeVideoRepository

class WelcomeVideoViewModel(private val welcomeVideoUseCase: WelcomeVideoRepository) : ViewModel() {

}
