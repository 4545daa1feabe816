package ixlevia.ui.homei

import app.ui.binding.ActivityMainBinding
import app.v2ray.GetPlanRes
import ixlevia.checker.ViewVisibility

/**
 * Observer for the plan result; the result itself is ignored, only its arrival matters.
 */
internal class PlanProgressLambda(
    private val fragment: MainFragment
) : Function1<GetPlanRes?, Unit> {
    
    override fun invoke(plan: GetPlanRes?) {
        // Hides the plan progress bar once the plan result arrives
        val binding = fragment.binding!!
        val progressBar = (binding as ActivityMainBinding).planProgress
        ViewVisibility.hide(progressBar)
    }
}
