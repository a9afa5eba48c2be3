/*
 * Shows the end screen of a quiz contest. onCreateView inflates the layout and reads the
 * "isQuizFinish" argument; onViewCreated uses it to show or hide the finish panel, then gives the
 * action view and the panel rounded backgrounds from RoundedDrawable. currentContext is set in
 * onCreateView and dereferenced with !! in onViewCreated, so it relies on that call order.
 */
package app.tortetia

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.databinding.DataBindingUtil
import app.lounge.BaseNavigationFragment
import com.torritra.exin2022.R
import databinding.QuizFinishBinding

class QuizFinishFragment : BaseNavigationFragment() {
    var currentContext: Context? = null
    var isQuizFinish = false
    var binding: QuizFinishBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.quiz_contest_finish, null, false)
        requireActivity()
        currentContext = requireContext()

        arguments?.let {
            // Bundle.getBoolean gives false when the key is absent, so the panel is hidden by
            // default.
            isQuizFinish = it.getBoolean("isQuizFinish")
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isQuizFinish) {
            binding?.rlQuizFinish?.setVisibility(View.VISIBLE);
        } else {
            binding?.rlQuizFinish?.setVisibility(View.GONE);
        }
        val actionView = binding?.tvAction
        if (actionView != null) {
            // leftEnd and rightEnd read the same color resource, so both ends of this background
            // use one color.
            val leftEnd = currentContext!!.resources.getColor(R.color.color_4E59B8)
            val rightEnd = currentContext!!.resources.getColor(R.color.color_4E59B8)
            val strokeWidth = currentContext!!.resources.getDimension(R.dimen._1sdp).toInt()
            val fillColor = 0
            actionView.setBackground(
                RoundedDrawable.create(
                    leftEnd,
                    currentContext!!.resources.getDimension(R.dimen._100sdp),
                    strokeWidth,
                    rightEnd,
                    fillColor
                )
            );
        }
        // The panel gets its background whether it was made visible or hidden above.
        binding?.rlQuizFinish?.setBackground(
            RoundedDrawable.create(
                0,
                currentContext!!.resources.getDimension(R.dimen._10sdp),
                currentContext!!.resources.getDimension(R.dimen._1sdp).toInt(),
                currentContext!!.resources.getColor(R.color.color_e0e0e0),
                0
            )
        );
    }
}
