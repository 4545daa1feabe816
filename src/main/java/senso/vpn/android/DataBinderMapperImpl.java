package senso.vpn.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import app.ui.binding.ActivityMainBindingImpl;
import app.ui.binding.FragmentRegisterBindingImpl;
import app.ui.binding.FragmentLoginBindingImpl;
import app.ui.binding.ActivityMainVBindingImpl;
import app.ui.binding.FragmentForgotPasswordBindingImpl;
import app.ui.binding.BottomSheetCountryBindingImpl;
import app.ui.binding.DialogProgressLoaderBinding;
import app.ui.binding.FragmentUpdatePasswordBindingImpl;
import app.ui.binding.ItemServerBindingImpl;
import app.ui.binding.LayoutSecondBindingImpl;

/**
 * The app's layout-to-binding table (what the data-binding compiler generates): each processed
 * layout's root carries the tag "layout/NAME_0", and the binding class for it is built here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The array index is the BR id, so entries must follow BR's constants in order.
     */
    private static final String[] BR_NAMES = {"_all", "fragment", "viewModel"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // 0 is never a resource id; the tag must map back to the requested layout, or no binding
        // is built.
        if (layoutId == 0 || getLayoutId(String.valueOf(view.getTag())) != layoutId) {
            // Not one of this app's processed layouts, or a view that was not inflated from it.
            return null;
        }
        switch (layoutId) {
            case R.layout.activity_main: return new ActivityMainBindingImpl(view);
            case R.layout.activity_main_v: return new ActivityMainVBindingImpl(view);
            case R.layout.bottom_sheet_country: return new BottomSheetCountryBindingImpl(view);
            case R.layout.dialog_progress_loader: return new DialogProgressLoaderBinding(view);
            case R.layout.fragment_forgot_password: return new FragmentForgotPasswordBindingImpl(view);
            case R.layout.fragment_login: return new FragmentLoginBindingImpl(view);
            case R.layout.fragment_register: return new FragmentRegisterBindingImpl(view);
            case R.layout.fragment_update_password: return new FragmentUpdatePasswordBindingImpl(view);
            case R.layout.item_server: return new ItemServerBindingImpl(view);
            case R.layout.layout_second: return new LayoutSecondBindingImpl(view);
            // Reached only if a layout is known to getLayoutId but missing from this switch.
            default: return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout has a <merge> root, so no binding spans several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag, or one without the "layout/" prefix or "_0" suffix, gives 0.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        // Example: "layout/item_server_0" loses its prefix and the two-character "_0", leaving
        // "item_server".
        String name = tag.substring("layout/".length(), tag.length() - 2);
        switch (name) {
            case "activity_main": return R.layout.activity_main;
            case "activity_main_v": return R.layout.activity_main_v;
            case "bottom_sheet_country": return R.layout.bottom_sheet_country;
            case "dialog_progress_loader": return R.layout.dialog_progress_loader;
            case "fragment_forgot_password": return R.layout.fragment_forgot_password;
            case "fragment_login": return R.layout.fragment_login;
            case "fragment_register": return R.layout.fragment_register;
            case "fragment_update_password": return R.layout.fragment_update_password;
            case "item_server": return R.layout.item_server;
            case "layout_second": return R.layout.layout_second;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside BR_NAMES give null instead of throwing.
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The library's own mapper serves the base adapters' bindings.
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
