/*
 * Turns data-binding layout attributes into a view background. setViewBackground builds one
 * candidate GradientDrawable per state through shape(), and a Drawable passed directly for the
 * same state replaces that candidate. When there are no state entries, the normal background is
 * set on its own; otherwise the non-empty state backgrounds are packed into a StateListDrawable,
 * with the normal one added last. STATES and ORIENTATIONS are fixed lookup tables shared by all
 * calls, and px converts every dp size with the view's display metrics. Nothing is kept between
 * calls, so each binding builds the whole background anew.
 */
package com.kunminx.architecture.ui.bind;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * 描述: 在布局里用属性描述 View 的背景形状（GradientDrawable），不必再写 drawable xml。
 * <p>
 * 每组 29 个属性描述一个形状：形状、填充色、描边色、描边宽度、虚线长度与间隔、圆角、四个角的圆角
 * （左上、左下、右上、右下）、渐变起止色与中间色、渐变角度（45 的倍数）、渐变类型、渐变中心 x/y、渐变半径、
 * 宽、高、内边距（左上右下）、环形的内半径、内半径比、厚度、厚度比。尺寸单位为 dp，0 表示不设置。
 * 第一组为常态；其后依次为 pressed、checked、selected、focused、disabled、activated 状态，
 * 设置了填充色、描边色或渐变色的状态才会加入 StateListDrawable。
 * 最后 7 个 Drawable 按同样顺序直接给出某个状态的背景，优先于属性描述的形状。
 */
public class DrawablesBindingAdapter {

    /**
     * State sets indexed like the attribute groups. Index 0 is the empty set, which matches any
     * state. Disabled is written as the negated enabled attribute, so it matches whenever enabled
     * is absent. The order is also the priority order, because StateListDrawable picks the first
     * entry that matches: a view that is both pressed and selected shows the pressed background.
     */
    private static final int[][] STATES = {
            {},
            {android.R.attr.state_pressed},
            {android.R.attr.state_checked},
            {android.R.attr.state_selected},
            {android.R.attr.state_focused},
            {-android.R.attr.state_enabled},
            {android.R.attr.state_activated}
    };

    /**
     * Gradient direction for each 45-degree step, indexed by the normalized angle divided by 45: 0
     * gives LEFT_RIGHT, 90 gives BOTTOM_TOP, 180 gives RIGHT_LEFT and 270 gives TOP_BOTTOM.
     */
    private static final GradientDrawable.Orientation[] ORIENTATIONS = {
            GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
            GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL,
            GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.TR_BL,
            GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR
    };

    /**
     * Names map to the parameters after view by position: 29 per state group in STATES order, then
     * the seven direct drawables, so any added attribute must go into the same slot in both lists.
     * With requireAll false, data binding calls this when any subset is set. It passes 0 for unset
     * primitives and null for unset Integer, Float and Drawable. So a primitive such as
     * strokeColor counts as unset at 0, while a boxed color of 0 (fully transparent) still counts
     * as set.
     */
    @BindingAdapter(value = {
            "drawable_shape", "drawable_solidColor", "drawable_strokeColor",
            "drawable_strokeWidth", "drawable_strokeDashWidth", "drawable_strokeDashGap",
            "drawable_radius", "drawable_radiusTopLeft", "drawable_radiusBottomLeft",
            "drawable_radiusTopRight", "drawable_radiusBottomRight", "drawable_startColor",
            "drawable_centerColor", "drawable_endColor", "drawable_gradientAngle",
            "drawable_gradientType", "drawable_gradientCenterX", "drawable_gradientCenterY",
            "drawable_gradientRadius", "drawable_width", "drawable_height", "drawable_paddingLeft",
            "drawable_paddingTop", "drawable_paddingRight", "drawable_paddingBottom",
            "drawable_innerRadius", "drawable_innerRadiusRatio", "drawable_thickness",
            "drawable_thicknessRatio", "drawable_pressed_shape", "drawable_pressed_solidColor",
            "drawable_pressed_strokeColor", "drawable_pressed_strokeWidth",
            "drawable_pressed_strokeDashWidth", "drawable_pressed_strokeDashGap",
            "drawable_pressed_radius", "drawable_pressed_radiusTopLeft",
            "drawable_pressed_radiusBottomLeft", "drawable_pressed_radiusTopRight",
            "drawable_pressed_radiusBottomRight", "drawable_pressed_startColor",
            "drawable_pressed_centerColor", "drawable_pressed_endColor",
            "drawable_pressed_gradientAngle", "drawable_pressed_gradientType",
            "drawable_pressed_gradientCenterX", "drawable_pressed_gradientCenterY",
            "drawable_pressed_gradientRadius", "drawable_pressed_width", "drawable_pressed_height",
            "drawable_pressed_paddingLeft", "drawable_pressed_paddingTop",
            "drawable_pressed_paddingRight", "drawable_pressed_paddingBottom",
            "drawable_pressed_innerRadius", "drawable_pressed_innerRadiusRatio",
            "drawable_pressed_thickness", "drawable_pressed_thicknessRatio",
            "drawable_checked_shape", "drawable_checked_solidColor",
            "drawable_checked_strokeColor", "drawable_checked_strokeWidth",
            "drawable_checked_strokeDashWidth", "drawable_checked_strokeDashGap",
            "drawable_checked_radius", "drawable_checked_radiusTopLeft",
            "drawable_checked_radiusBottomLeft", "drawable_checked_radiusTopRight",
            "drawable_checked_radiusBottomRight", "drawable_checked_startColor",
            "drawable_checked_centerColor", "drawable_checked_endColor",
            "drawable_checked_gradientAngle", "drawable_checked_gradientType",
            "drawable_checked_gradientCenterX", "drawable_checked_gradientCenterY",
            "drawable_checked_gradientRadius", "drawable_checked_width", "drawable_checked_height",
            "drawable_checked_paddingLeft", "drawable_checked_paddingTop",
            "drawable_checked_paddingRight", "drawable_checked_paddingBottom",
            "drawable_checked_innerRadius", "drawable_checked_innerRadiusRatio",
            "drawable_checked_thickness", "drawable_checked_thicknessRatio",
            "drawable_selected_shape", "drawable_selected_solidColor",
            "drawable_selected_strokeColor", "drawable_selected_strokeWidth",
            "drawable_selected_strokeDashWidth", "drawable_selected_strokeDashGap",
            "drawable_selected_radius", "drawable_selected_radiusTopLeft",
            "drawable_selected_radiusBottomLeft", "drawable_selected_radiusTopRight",
            "drawable_selected_radiusBottomRight", "drawable_selected_startColor",
            "drawable_selected_centerColor", "drawable_selected_endColor",
            "drawable_selected_gradientAngle", "drawable_selected_gradientType",
            "drawable_selected_gradientCenterX", "drawable_selected_gradientCenterY",
            "drawable_selected_gradientRadius", "drawable_selected_width",
            "drawable_selected_height", "drawable_selected_paddingLeft",
            "drawable_selected_paddingTop", "drawable_selected_paddingRight",
            "drawable_selected_paddingBottom", "drawable_selected_innerRadius",
            "drawable_selected_innerRadiusRatio", "drawable_selected_thickness",
            "drawable_selected_thicknessRatio", "drawable_focused_shape",
            "drawable_focused_solidColor", "drawable_focused_strokeColor",
            "drawable_focused_strokeWidth", "drawable_focused_strokeDashWidth",
            "drawable_focused_strokeDashGap", "drawable_focused_radius",
            "drawable_focused_radiusTopLeft", "drawable_focused_radiusBottomLeft",
            "drawable_focused_radiusTopRight", "drawable_focused_radiusBottomRight",
            "drawable_focused_startColor", "drawable_focused_centerColor",
            "drawable_focused_endColor", "drawable_focused_gradientAngle",
            "drawable_focused_gradientType", "drawable_focused_gradientCenterX",
            "drawable_focused_gradientCenterY", "drawable_focused_gradientRadius",
            "drawable_focused_width", "drawable_focused_height", "drawable_focused_paddingLeft",
            "drawable_focused_paddingTop", "drawable_focused_paddingRight",
            "drawable_focused_paddingBottom", "drawable_focused_innerRadius",
            "drawable_focused_innerRadiusRatio", "drawable_focused_thickness",
            "drawable_focused_thicknessRatio", "drawable_disabled_shape",
            "drawable_disabled_solidColor", "drawable_disabled_strokeColor",
            "drawable_disabled_strokeWidth", "drawable_disabled_strokeDashWidth",
            "drawable_disabled_strokeDashGap", "drawable_disabled_radius",
            "drawable_disabled_radiusTopLeft", "drawable_disabled_radiusBottomLeft",
            "drawable_disabled_radiusTopRight", "drawable_disabled_radiusBottomRight",
            "drawable_disabled_startColor", "drawable_disabled_centerColor",
            "drawable_disabled_endColor", "drawable_disabled_gradientAngle",
            "drawable_disabled_gradientType", "drawable_disabled_gradientCenterX",
            "drawable_disabled_gradientCenterY", "drawable_disabled_gradientRadius",
            "drawable_disabled_width", "drawable_disabled_height", "drawable_disabled_paddingLeft",
            "drawable_disabled_paddingTop", "drawable_disabled_paddingRight",
            "drawable_disabled_paddingBottom", "drawable_disabled_innerRadius",
            "drawable_disabled_innerRadiusRatio", "drawable_disabled_thickness",
            "drawable_disabled_thicknessRatio", "drawable_activated_shape",
            "drawable_activated_solidColor", "drawable_activated_strokeColor",
            "drawable_activated_strokeWidth", "drawable_activated_strokeDashWidth",
            "drawable_activated_strokeDashGap", "drawable_activated_radius",
            "drawable_activated_radiusTopLeft", "drawable_activated_radiusBottomLeft",
            "drawable_activated_radiusTopRight", "drawable_activated_radiusBottomRight",
            "drawable_activated_startColor", "drawable_activated_centerColor",
            "drawable_activated_endColor", "drawable_activated_gradientAngle",
            "drawable_activated_gradientType", "drawable_activated_gradientCenterX",
            "drawable_activated_gradientCenterY", "drawable_activated_gradientRadius",
            "drawable_activated_width", "drawable_activated_height",
            "drawable_activated_paddingLeft", "drawable_activated_paddingTop",
            "drawable_activated_paddingRight", "drawable_activated_paddingBottom",
            "drawable_activated_innerRadius", "drawable_activated_innerRadiusRatio",
            "drawable_activated_thickness", "drawable_activated_thicknessRatio", "drawable",
            "drawable_pressed", "drawable_checked", "drawable_selected", "drawable_focused",
            "drawable_disabled", "drawable_activated"
    }, requireAll = false)
    public static void setViewBackground(View view,
            int shape, int solidColor, int strokeColor, float strokeWidth, float strokeDashWidth,
            float strokeDashGap, float radius, float radiusTopLeft, float radiusBottomLeft,
            float radiusTopRight, float radiusBottomRight, Integer startColor, Integer centerColor,
            Integer endColor, int gradientAngle, int gradientType, Float gradientCenterX,
            Float gradientCenterY, float gradientRadius, float width, float height,
            float paddingLeft, float paddingTop, float paddingRight, float paddingBottom,
            float innerRadius, float innerRadiusRatio, float thickness, float thicknessRatio,
            int pressedShape, Integer pressedSolidColor, int pressedStrokeColor,
            float pressedStrokeWidth, float pressedStrokeDashWidth, float pressedStrokeDashGap,
            float pressedRadius, float pressedRadiusTopLeft, float pressedRadiusBottomLeft,
            float pressedRadiusTopRight, float pressedRadiusBottomRight, Integer pressedStartColor,
            Integer pressedCenterColor, Integer pressedEndColor, int pressedGradientAngle,
            int pressedGradientType, Float pressedGradientCenterX, Float pressedGradientCenterY,
            float pressedGradientRadius, float pressedWidth, float pressedHeight,
            float pressedPaddingLeft, float pressedPaddingTop, float pressedPaddingRight,
            float pressedPaddingBottom, float pressedInnerRadius, float pressedInnerRadiusRatio,
            float pressedThickness, float pressedThicknessRatio,
            int checkedShape, Integer checkedSolidColor, int checkedStrokeColor,
            float checkedStrokeWidth, float checkedStrokeDashWidth, float checkedStrokeDashGap,
            float checkedRadius, float checkedRadiusTopLeft, float checkedRadiusBottomLeft,
            float checkedRadiusTopRight, float checkedRadiusBottomRight, Integer checkedStartColor,
            Integer checkedCenterColor, Integer checkedEndColor, int checkedGradientAngle,
            int checkedGradientType, Float checkedGradientCenterX, Float checkedGradientCenterY,
            float checkedGradientRadius, float checkedWidth, float checkedHeight,
            float checkedPaddingLeft, float checkedPaddingTop, float checkedPaddingRight,
            float checkedPaddingBottom, float checkedInnerRadius, float checkedInnerRadiusRatio,
            float checkedThickness, float checkedThicknessRatio,
            int selectedShape, Integer selectedSolidColor, int selectedStrokeColor,
            float selectedStrokeWidth, float selectedStrokeDashWidth, float selectedStrokeDashGap,
            float selectedRadius, float selectedRadiusTopLeft, float selectedRadiusBottomLeft,
            float selectedRadiusTopRight, float selectedRadiusBottomRight,
            Integer selectedStartColor, Integer selectedCenterColor, Integer selectedEndColor,
            int selectedGradientAngle, int selectedGradientType, Float selectedGradientCenterX,
            Float selectedGradientCenterY, float selectedGradientRadius, float selectedWidth,
            float selectedHeight, float selectedPaddingLeft, float selectedPaddingTop,
            float selectedPaddingRight, float selectedPaddingBottom, float selectedInnerRadius,
            float selectedInnerRadiusRatio, float selectedThickness, float selectedThicknessRatio,
            int focusedShape, Integer focusedSolidColor, int focusedStrokeColor,
            float focusedStrokeWidth, float focusedStrokeDashWidth, float focusedStrokeDashGap,
            float focusedRadius, float focusedRadiusTopLeft, float focusedRadiusBottomLeft,
            float focusedRadiusTopRight, float focusedRadiusBottomRight, Integer focusedStartColor,
            Integer focusedCenterColor, Integer focusedEndColor, int focusedGradientAngle,
            int focusedGradientType, Float focusedGradientCenterX, Float focusedGradientCenterY,
            float focusedGradientRadius, float focusedWidth, float focusedHeight,
            float focusedPaddingLeft, float focusedPaddingTop, float focusedPaddingRight,
            float focusedPaddingBottom, float focusedInnerRadius, float focusedInnerRadiusRatio,
            float focusedThickness, float focusedThicknessRatio,
            int disabledShape, Integer disabledSolidColor, int disabledStrokeColor,
            float disabledStrokeWidth, float disabledStrokeDashWidth, float disabledStrokeDashGap,
            float disabledRadius, float disabledRadiusTopLeft, float disabledRadiusBottomLeft,
            float disabledRadiusTopRight, float disabledRadiusBottomRight,
            Integer disabledStartColor, Integer disabledCenterColor, Integer disabledEndColor,
            int disabledGradientAngle, int disabledGradientType, Float disabledGradientCenterX,
            Float disabledGradientCenterY, float disabledGradientRadius, float disabledWidth,
            float disabledHeight, float disabledPaddingLeft, float disabledPaddingTop,
            float disabledPaddingRight, float disabledPaddingBottom, float disabledInnerRadius,
            float disabledInnerRadiusRatio, float disabledThickness, float disabledThicknessRatio,
            int activatedShape, Integer activatedSolidColor, int activatedStrokeColor,
            float activatedStrokeWidth, float activatedStrokeDashWidth,
            float activatedStrokeDashGap, float activatedRadius, float activatedRadiusTopLeft,
            float activatedRadiusBottomLeft, float activatedRadiusTopRight,
            float activatedRadiusBottomRight, Integer activatedStartColor,
            Integer activatedCenterColor, Integer activatedEndColor, int activatedGradientAngle,
            int activatedGradientType, Float activatedGradientCenterX,
            Float activatedGradientCenterY, float activatedGradientRadius, float activatedWidth,
            float activatedHeight, float activatedPaddingLeft, float activatedPaddingTop,
            float activatedPaddingRight, float activatedPaddingBottom, float activatedInnerRadius,
            float activatedInnerRadiusRatio, float activatedThickness,
            float activatedThicknessRatio,
            Drawable drawable, Drawable pressedDrawable, Drawable checkedDrawable,
            Drawable selectedDrawable, Drawable focusedDrawable, Drawable disabledDrawable,
            Drawable activatedDrawable) {
        // One candidate per state, in STATES order. For any state group other than the normal one,
        // shape() returns null when the group has no solid color, no non-zero stroke color and no
        // start color, so unused groups add nothing to the list below.
        GradientDrawable[] shapes = {
                shape(view, shape, solidColor, strokeColor, strokeWidth, strokeDashWidth,
                        strokeDashGap, radius, radiusTopLeft, radiusBottomLeft, radiusTopRight,
                        radiusBottomRight, startColor, centerColor, endColor, gradientAngle,
                        gradientType, gradientCenterX, gradientCenterY, gradientRadius, width,
                        height, paddingLeft, paddingTop, paddingRight, paddingBottom, innerRadius,
                        innerRadiusRatio, thickness, thicknessRatio),
                shape(view, pressedShape, pressedSolidColor, pressedStrokeColor,
                        pressedStrokeWidth, pressedStrokeDashWidth, pressedStrokeDashGap,
                        pressedRadius, pressedRadiusTopLeft, pressedRadiusBottomLeft,
                        pressedRadiusTopRight, pressedRadiusBottomRight, pressedStartColor,
                        pressedCenterColor, pressedEndColor, pressedGradientAngle,
                        pressedGradientType, pressedGradientCenterX, pressedGradientCenterY,
                        pressedGradientRadius, pressedWidth, pressedHeight, pressedPaddingLeft,
                        pressedPaddingTop, pressedPaddingRight, pressedPaddingBottom,
                        pressedInnerRadius, pressedInnerRadiusRatio, pressedThickness,
                        pressedThicknessRatio),
                shape(view, checkedShape, checkedSolidColor, checkedStrokeColor,
                        checkedStrokeWidth, checkedStrokeDashWidth, checkedStrokeDashGap,
                        checkedRadius, checkedRadiusTopLeft, checkedRadiusBottomLeft,
                        checkedRadiusTopRight, checkedRadiusBottomRight, checkedStartColor,
                        checkedCenterColor, checkedEndColor, checkedGradientAngle,
                        checkedGradientType, checkedGradientCenterX, checkedGradientCenterY,
                        checkedGradientRadius, checkedWidth, checkedHeight, checkedPaddingLeft,
                        checkedPaddingTop, checkedPaddingRight, checkedPaddingBottom,
                        checkedInnerRadius, checkedInnerRadiusRatio, checkedThickness,
                        checkedThicknessRatio),
                shape(view, selectedShape, selectedSolidColor, selectedStrokeColor,
                        selectedStrokeWidth, selectedStrokeDashWidth, selectedStrokeDashGap,
                        selectedRadius, selectedRadiusTopLeft, selectedRadiusBottomLeft,
                        selectedRadiusTopRight, selectedRadiusBottomRight, selectedStartColor,
                        selectedCenterColor, selectedEndColor, selectedGradientAngle,
                        selectedGradientType, selectedGradientCenterX, selectedGradientCenterY,
                        selectedGradientRadius, selectedWidth, selectedHeight, selectedPaddingLeft,
                        selectedPaddingTop, selectedPaddingRight, selectedPaddingBottom,
                        selectedInnerRadius, selectedInnerRadiusRatio, selectedThickness,
                        selectedThicknessRatio),
                shape(view, focusedShape, focusedSolidColor, focusedStrokeColor,
                        focusedStrokeWidth, focusedStrokeDashWidth, focusedStrokeDashGap,
                        focusedRadius, focusedRadiusTopLeft, focusedRadiusBottomLeft,
                        focusedRadiusTopRight, focusedRadiusBottomRight, focusedStartColor,
                        focusedCenterColor, focusedEndColor, focusedGradientAngle,
                        focusedGradientType, focusedGradientCenterX, focusedGradientCenterY,
                        focusedGradientRadius, focusedWidth, focusedHeight, focusedPaddingLeft,
                        focusedPaddingTop, focusedPaddingRight, focusedPaddingBottom,
                        focusedInnerRadius, focusedInnerRadiusRatio, focusedThickness,
                        focusedThicknessRatio),
                shape(view, disabledShape, disabledSolidColor, disabledStrokeColor,
                        disabledStrokeWidth, disabledStrokeDashWidth, disabledStrokeDashGap,
                        disabledRadius, disabledRadiusTopLeft, disabledRadiusBottomLeft,
                        disabledRadiusTopRight, disabledRadiusBottomRight, disabledStartColor,
                        disabledCenterColor, disabledEndColor, disabledGradientAngle,
                        disabledGradientType, disabledGradientCenterX, disabledGradientCenterY,
                        disabledGradientRadius, disabledWidth, disabledHeight, disabledPaddingLeft,
                        disabledPaddingTop, disabledPaddingRight, disabledPaddingBottom,
                        disabledInnerRadius, disabledInnerRadiusRatio, disabledThickness,
                        disabledThicknessRatio),
                shape(view, activatedShape, activatedSolidColor, activatedStrokeColor,
                        activatedStrokeWidth, activatedStrokeDashWidth, activatedStrokeDashGap,
                        activatedRadius, activatedRadiusTopLeft, activatedRadiusBottomLeft,
                        activatedRadiusTopRight, activatedRadiusBottomRight, activatedStartColor,
                        activatedCenterColor, activatedEndColor, activatedGradientAngle,
                        activatedGradientType, activatedGradientCenterX, activatedGradientCenterY,
                        activatedGradientRadius, activatedWidth, activatedHeight,
                        activatedPaddingLeft, activatedPaddingTop, activatedPaddingRight,
                        activatedPaddingBottom, activatedInnerRadius, activatedInnerRadiusRatio,
                        activatedThickness, activatedThicknessRatio)
        };
        // Same order as STATES and shapes, so index i of all three arrays always describes the
        // same state.
        Drawable[] drawables = {drawable, pressedDrawable, checkedDrawable, selectedDrawable,
                focusedDrawable, disabledDrawable, activatedDrawable};
        // Created lazily, so a view with only a normal background gets a plain drawable instead of
        // a one-entry state list.
        StateListDrawable stateList = null;
        // Starts at 1 because the normal entry's empty state set matches everything; it must be
        // added after all others, or it would hide them.
        for (int i = 1; i < STATES.length; i++) {
            // A directly supplied Drawable wins over the attribute-built shape for the same state.
            Drawable d = drawables[i] != null ? drawables[i] : shapes[i];
            // States with neither a drawable nor a shape are left out, so the view falls back to
            // the normal entry for them.
            if (d == null) continue;
            if (stateList == null) stateList = new StateListDrawable();
            stateList.addState(STATES[i], d);
        }
        // shapes[0] is never null: the normal group's solidColor is a primitive int and is boxed
        // on its way into shape(), so shape() always builds a drawable for it. Without a direct
        // drawable, the normal background is therefore always a GradientDrawable, filled with
        // color 0 (transparent) when no color attribute is set.
        Drawable normal = drawables[0] != null ? drawables[0] : shapes[0];
        if (stateList == null) {
            // With no state entries, the normal drawable is set directly and replaces whatever
            // background the view had.
            view.setBackground(normal);
        } else {
            // Added last because the empty set matches every state. Example: pressed and normal
            // given gives the list [pressed, normal]; a pressed view shows the pressed entry, and
            // any other state falls through to normal.
            stateList.addState(STATES[0], normal);
            view.setBackground(stateList);
        }
    }

    /**
     * 按一组属性生成形状；填充色、描边色、渐变色都没有时返回 null
     */
    private static GradientDrawable shape(View view, int shape, Integer solidColor, int strokeColor,
            float strokeWidth, float strokeDashWidth, float strokeDashGap, float radius,
            float radiusTopLeft, float radiusBottomLeft, float radiusTopRight, float radiusBottomRight,
            Integer startColor, Integer centerColor, Integer endColor, int gradientAngle,
            int gradientType, Float gradientCenterX, Float gradientCenterY, float gradientRadius,
            float width, float height, float paddingLeft, float paddingTop, float paddingRight,
            float paddingBottom, float innerRadius, float innerRadiusRatio, float thickness,
            float thicknessRatio) {
        // A group counts as used only with a fill color, a non-zero stroke color or a start color.
        // An end color, a shape, a stroke width or a size alone yields null.
        if (solidColor == null && strokeColor == 0 && startColor == null) return null;
        // The view's display metrics drive every dp-to-px conversion below, so sizes follow the
        // density of the device.
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        GradientDrawable d = new GradientDrawable();
        // The value goes straight to GradientDrawable, where 0 is RECTANGLE, 1 OVAL, 2 LINE and 3
        // RING, so an unset shape draws a rectangle.
        d.setShape(shape);
        // A gradient needs both end colors. With only startColor, the code falls through to a
        // solid fill if one is set; otherwise the shape has no fill at all.
        if (startColor != null && endColor != null) {
            // Two color stops, or three when a center color is given.
            d.setColors(centerColor == null ? new int[]{startColor, endColor}
                    : new int[]{startColor, centerColor, endColor});
            // The double modulo maps any int angle, negative ones included, into 0..359 before the
            // integer division by 45, so the index stays within 0..7. Example: -90 gives (-90 +
            // 360) % 360 = 270, index 6, TOP_BOTTOM. Example: 100 gives index 2, BOTTOM_TOP, so
            // angles that are not multiples of 45 round down to the lower step.
            d.setOrientation(ORIENTATIONS[(gradientAngle % 360 + 360) % 360 / 45]);
            // Passed through unchanged; an unset 0 is a linear gradient, 1 radial and 2 sweep.
            d.setGradientType(gradientType);
            // An unset center defaults to the middle (0.5 of width and height). The boxed Floats
            // let an explicit 0 put the center on the edge.
            d.setGradientCenter(gradientCenterX == null ? 0.5f : gradientCenterX,
                    gradientCenterY == null ? 0.5f : gradientCenterY);
            // Converted from dp like the other sizes and left at the drawable's default when
            // unset.
            if (gradientRadius > 0) d.setGradientRadius(px(gradientRadius, dm));
        } else if (solidColor != null) {
            // The solid fill applies only when no complete gradient was given; when both are set,
            // the gradient wins.
            d.setColor(solidColor);
        }
        // A stroke is drawn only with a positive width, so a stroke color without a width draws
        // nothing. A dash width of 0 draws a solid line.
        if (strokeWidth > 0) {
            // The width is rounded to whole pixels because setStroke takes an int, while the dash
            // length and gap stay as float pixels. Example at density 2.0: 1.5dp becomes 3px.
            d.setStroke(Math.round(px(strokeWidth, dm)), strokeColor, px(strokeDashWidth, dm), px(strokeDashGap, dm));
        }
        // Any positive per-corner radius switches to per-corner mode and the uniform radius is
        // then ignored; corners left at 0 stay square.
        if (radiusTopLeft > 0 || radiusBottomLeft > 0 || radiusTopRight > 0 || radiusBottomRight > 0) {
            float tl = px(radiusTopLeft, dm), bl = px(radiusBottomLeft, dm);
            float tr = px(radiusTopRight, dm), br = px(radiusBottomRight, dm);
            // setCornerRadii takes an x and y radius for each corner, clockwise from top-left:
            // top-left, top-right, bottom-right, bottom-left. The parameters arrive as top-left,
            // bottom-left, top-right, bottom-right, hence the reordering.
            d.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        } else if (radius > 0) {
            d.setCornerRadius(px(radius, dm));
        }
        // Sets the intrinsic size. A side left at 0 is passed as -1, meaning no intrinsic size on
        // that side. Example: width 40dp at density 3 gives 120 by -1.
        if (width > 0 || height > 0) {
            d.setSize(width > 0 ? Math.round(px(width, dm)) : -1, height > 0 ? Math.round(px(height, dm)) : -1);
        }
        // These padding, inner-radius and thickness setters exist on GradientDrawable only from
        // API 29, so on older devices these attributes are silently ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (paddingLeft > 0 || paddingTop > 0 || paddingRight > 0 || paddingBottom > 0) {
                d.setPadding(Math.round(px(paddingLeft, dm)), Math.round(px(paddingTop, dm)),
                        Math.round(px(paddingRight, dm)), Math.round(px(paddingBottom, dm)));
            }
            // Pixel values for the inner radius and thickness are rounded to int, while the two
            // ratios are passed on as plain factors without dp conversion.
            if (innerRadius > 0) d.setInnerRadius(Math.round(px(innerRadius, dm)));
            if (innerRadiusRatio > 0) d.setInnerRadiusRatio(innerRadiusRatio);
            if (thickness > 0) d.setThickness(Math.round(px(thickness, dm)));
            if (thicknessRatio > 0) d.setThicknessRatio(thicknessRatio);
        }
        return d;
    }

    /**
     * Converts dp to px as dp × density. Example: 8dp at density 2.75 gives 22.0px. Callers round
     * the result where the target setter takes an int.
     */
    private static float px(float dp, DisplayMetrics dm) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
    }
}
