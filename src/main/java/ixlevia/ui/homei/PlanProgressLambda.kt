package ixlevia.ui.homei

import android.widget.TextView
import app.v2ray.GetPlanRes
import senso.vpn.android.R
import ixlevia.checker.ViewVisibility

/**
 * Observer for the plan result: the plan's days left show, and the account line follows the plan.
 */
internal class PlanProgressLambda(
    private val fragment: MainFragment
) : Function1<GetPlanRes?, Unit> {
    
    override fun invoke(plan: GetPlanRes?) {
        // Hides the plan progress bar once the plan result arrives
        val binding = fragment.binding!!
        val progressBar = binding.planProgress
        ViewVisibility.hide(progressBar)
        binding.root.findViewById<TextView>(R.id.tvRemainDays).text = fragment.getString(R.string.remain_days) + ": " + (plan?.daysRemaining ?: 0)
        ServerInfoUpdater(fragment)(fragment.viewModel.selectedConfig.value)
    }
}
