package app.profile

import com.torritra.exin2022.R

/** Shows a profile file field's upload progress, in percent, in its label. */
class ProgressRunnable(private val fragment: PersonalInfoFragment, private val progress: Int) : Runnable {
    override fun run() {
        fragment.selectedLabelView?.text = fragment.getString(R.string.UPLOADING_PROGRESS, progress)
    }
}
