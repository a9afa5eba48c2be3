package com.torritra.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The poll list's vertical layout manager. */
class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context)
