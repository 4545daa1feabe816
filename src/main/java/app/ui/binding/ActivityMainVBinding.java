/*
 * Holds a layout's DrawerLayout, LottieAnimationView and WebView for data binding; the constructor
 * hands the root to ViewDataBinding with zero observed local fields and stores the three views a
 * subclass resolves.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityMainVBinding extends androidx.databinding.ViewDataBinding
{

    public final DrawerLayout drawerLayout;
    public final LottieAnimationView lottieView;
    public final WebView webView;

    public ActivityMainVBinding(Object dataBinding, View mRoot, DrawerLayout drawerLayout, LottieAnimationView lottieView, WebView webView)
    {
        super(dataBinding, mRoot, 0);
        this.drawerLayout = drawerLayout;
        this.lottieView = lottieView;
        this.webView = webView;
    }

}
