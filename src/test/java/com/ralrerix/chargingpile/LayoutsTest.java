/*
 * Checks that the app's layouts inflate into the views the code expects, in two independent ways.
 * The first test reads DataBinderMapperImpl's private layout table by reflection, inflates each
 * entry with DataBindingUtil, and checks both the binding's class name and that no view field is
 * left null. The second inflates a fixed table of layouts plainly and checks that each listed id
 * is found as an instance of the listed class. Both collect every fault before asserting, so a
 * single run reports all broken layouts, and both inflate through context() with the app theme.
 */
package com.ralrerix.chargingpile;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextSwitcher;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.ralrerix.chargingpile.standin.StandIns;
import com.ralrerix.chargingpile.ui.view.BottomDotIndicatorLayout;
import com.ralrerix.chargingpile.ui.view.TimerCircle;
import com.xuexiang.xui.widget.progress.HorizontalProgressView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.droidsonroids.gif.GifImageView;

/**
 * Every layout of the app's DataBinderMapperImpl inflates into its own binding class with all its
 * views, and the layouts the code reads with findViewById hold each id it looks up, of the class it
 * casts to.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @BeforeClass
    public static void standIns() throws Exception {
        // Started once for the whole class, before any layout is inflated.
        StandIns.start();
    }

    @Test
    public void mapperLayoutsInflateIntoTheirBindings() throws Exception {
        // The private static table in DataBinderMapperImpl. Its keys are the layout resource ids
        // the mapper knows.
        Field lookup = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        lookup.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) lookup.get(null);
        Context context = context();
        List<String> faults = new ArrayList<>();
        for (int i = 0; i < layouts.size(); i++) {
            String name = context.getResources().getResourceEntryName(layouts.keyAt(i));
            StringBuilder cls = new StringBuilder("com.ralrerix.chargingpile.databinding.");
            // Derives the generated binding's class name from the layout's entry name. For
            // example, "activity_main" splits into activity and main, giving ActivityMain and so
            // ...databinding.ActivityMainBindingImpl.
            for (String part : name.split("_")) cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            ViewDataBinding binding;
            try {
                // Inflated against a throwaway FrameLayout so that the root's layout params
                // resolve, without attaching it.
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), layouts.keyAt(i), new FrameLayout(context), false);
            } catch (RuntimeException e) {
                // Recorded and skipped, so one layout that fails to inflate does not hide faults
                // in the rest.
                faults.add(name + ": " + e);
                continue;
            }
            // The binding returned for this layout id must be the Impl named after the layout. Any
            // other class means the id leads to another layout's binding.
            if (!binding.getClass().getName().equals(cls + "BindingImpl")) {
                faults.add(name + ": " + binding.getClass().getName());
                continue;
            }
            // The view fields live on the abstract binding class that the Impl extends, so that
            // class's declared fields are scanned.
            for (Field f : binding.getClass().getSuperclass().getDeclaredFields()) {
                int m = f.getModifiers();
                // Only public final instance fields holding a View or a nested binding are
                // checked. A null there means that view was not found in the inflated tree.
                if (Modifier.isPublic(m) && Modifier.isFinal(m) && !Modifier.isStatic(m)
                        && (View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType()))
                        && f.get(binding) == null) {
                    faults.add(name + "." + f.getName() + " is null");
                }
            }
        }
        // The number of mapped layouts is pinned, so adding or removing a binding layout fails
        // this test until the count is updated.
        assertEquals(32, layouts.size());
        // The failure message lists every fault, one per line.
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    @Test
    public void findViewByIdLookupsFindTheirClasses() {
        // Each row gives a layout id followed by pairs of a view id and the class that view must
        // be. box_loading has no pairs, so only its inflation is checked.
        Object[][] lookups = {
                {R.layout.activity_add_result, R.id.toolbar, Toolbar.class, R.id.iv_result, AppCompatImageView.class,
                        R.id.tv_result, AppCompatTextView.class, R.id.tv_use, AppCompatTextView.class,
                        R.id.tv_add, AppCompatTextView.class, R.id.tv_scan, AppCompatTextView.class},
                {R.layout.activity_scan_device, R.id.toolbar, Toolbar.class, R.id.recycler_view, RecyclerView.class},
                {R.layout.activity_set_device_name, R.id.toolbar, Toolbar.class, R.id.et_name, AppCompatEditText.class,
                        R.id.tv_confirm, AppCompatTextView.class},
                {R.layout.activity_start, R.id.iv_start, AppCompatImageView.class, R.id.iv_gif, GifImageView.class},
                {R.layout.activity_test_circle_animation, R.id.timer_circle, TimerCircle.class,
                        R.id.tv_count_down_time, AppCompatTextView.class, R.id.textSwitcher, TextSwitcher.class,
                        R.id.textSwitcher1, TextSwitcher.class, R.id.bottom_indicator_layout, BottomDotIndicatorLayout.class,
                        R.id.iv_center_state, AppCompatImageView.class, R.id.iv_center_state1, AppCompatImageView.class,
                        R.id.iv_gif, GifImageView.class},
                {R.layout.activity_webview, R.id.toolbar, Toolbar.class, R.id.tv_title, AppCompatTextView.class,
                        R.id.web_view, WebView.class},
                {R.layout.box_loading},
                {R.layout.dialog_common, R.id.tv_title, AppCompatTextView.class, R.id.tv_cancel, AppCompatTextView.class,
                        R.id.tv_sure, AppCompatTextView.class},
                {R.layout.dialog_change_name, R.id.et_name, AppCompatEditText.class, R.id.tv_cancel, AppCompatTextView.class,
                        R.id.tv_sure, AppCompatTextView.class},
                {R.layout.dialog_ota, R.id.progress, HorizontalProgressView.class},
                {R.layout.item_record_info, R.id.tv_time, AppCompatTextView.class, R.id.tv_kwh, AppCompatTextView.class},
                {R.layout.item_scan_device, R.id.tv_device_name, AppCompatTextView.class},
                {R.layout.layout_home_action_popup, R.id.recyclerView, RecyclerView.class},
                // ids read with findViewById inside binding layouts
                {R.layout.activity_main, R.id.vp_container, ViewPager2.class, R.id.radio_group_bottom_nav, RadioGroup.class},
                {R.layout.activity_login, R.id.tv_bottom_agreement, AppCompatTextView.class},
                {R.layout.fragment_home, R.id.btn_more_action, AppCompatImageButton.class},
                {R.layout.activity_device_detail, R.id.rb_mode, LinearLayoutCompat.class, R.id.tv_mode, AppCompatTextView.class,
                        R.id.rb_record, RadioButton.class, R.id.rb_setting, RadioButton.class,
                        R.id.layout_detail, View.class, R.id.layout_record, View.class, R.id.layout_mode, View.class},
                {R.layout.fragment_device_record, R.id.ll_record_container, LinearLayoutCompat.class},
                {R.layout.fragment_device_detail, R.id.iv_center_state, AppCompatImageView.class,
                        R.id.iv_small_state, AppCompatImageView.class, R.id.tv_small_state, AppCompatTextView.class,
                        R.id.text_switcher_volt, TextSwitcher.class, R.id.text_switcher_electricity, TextSwitcher.class,
                        R.id.bottom_indicator_volt, BottomDotIndicatorLayout.class,
                        R.id.bottom_indicator_electricity, BottomDotIndicatorLayout.class},
                {R.layout.fragment_device_mode, R.id.ll_mode_container, LinearLayoutCompat.class,
                        R.id.wheel_hour, WheelView.class, R.id.wheel_min, WheelView.class, R.id.timer_circle, TimerCircle.class},
        };
        Context context = context();
        List<String> faults = new ArrayList<>();
        for (Object[] layout : lookups) {
            int id = (Integer) layout[0];
            String name = context.getResources().getResourceEntryName(id);
            View root;
            try {
                // Plain inflation, with no data binding, as the code that reads these layouts with
                // findViewById does.
                root = LayoutInflater.from(context).inflate(id, new FrameLayout(context), false);
            } catch (RuntimeException e) {
                faults.add(name + ": " + e);
                continue;
            }
            // The pairs start at index 1: (1, 2), (3, 4), and so on. A row with three pairs
            // therefore ends at index 6.
            for (int i = 1; i < layout.length; i += 2) {
                View v = root.findViewById((Integer) layout[i]);
                // isInstance is false for null, so a missing id is a fault too. Subclasses pass,
                // so an entry of View.class only checks that the id is present.
                if (!((Class<?>) layout[i + 1]).isInstance(v)) {
                    faults.add(name + "/" + context.getResources().getResourceEntryName((Integer) layout[i]) + ": "
                            + (v == null ? "missing" : v.getClass().getName()));
                }
            }
        }
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    private static Context context() {
        // Wraps the application in the app's theme so that AppCompat widgets and theme attributes
        // resolve when inflated.
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ChargingPile);
    }
}
