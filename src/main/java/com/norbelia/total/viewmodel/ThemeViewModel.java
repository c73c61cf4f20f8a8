/*
 * Holds a fixed, ordered list of theme choices and exposes it through getThemeList. Each choice
 * pairs a ThemeType value with the string resource for its display name. The list is built once
 * per view model instance, at construction. The class extends BaseNetViewModel but adds no other
 * state or behaviour.
 */
package com.norbelia.total.viewmodel;

import com.norbelia.total.R;
import com.norbelia.total.bean.ThemeModel;
import com.norbelia.total.viewmodel.base.BaseNetViewModel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import theme.ThemeType;

public final class ThemeViewModel extends BaseNetViewModel {
    public static final int $stable = 8;

    /**
     * The order here is the order callers receive. There are 34 entries: FIT_SYSTEM at index 0,
     * the named colour themes next, then DARK_THEME at index 23 followed by the rest. Adding a
     * theme means adding one line here, and it needs both a ThemeType constant and a matching
     * string resource. CollectionsKt.arrayListOf turns the array into a mutable ArrayList.
     */
    private final ArrayList<ThemeModel> themeList = CollectionsKt.arrayListOf(new ThemeModel[]{
            new ThemeModel(ThemeType.FIT_SYSTEM, R.string.fit_system),
            new ThemeModel(ThemeType.SKY_BLUE_THEME, R.string.sky_blue_theme),
            new ThemeModel(ThemeType.GRAY_THEME, R.string.gray_theme),
            new ThemeModel(ThemeType.CORAL_THEME, R.string.coral_theme),
            new ThemeModel(ThemeType.TEA_GREEN_THEME, R.string.tea_green_theme),
            new ThemeModel(ThemeType.TURQUOISE_THEME, R.string.turquoise_theme),
            new ThemeModel(ThemeType.SUNSET_ORANGE_THEME, R.string.sunset_orange_theme),
            new ThemeModel(ThemeType.MAUVE_THEME, R.string.mauve_theme),
            new ThemeModel(ThemeType.SUN_RAY_THEME, R.string.sun_ray_theme),
            new ThemeModel(ThemeType.MUSTARD_THEME, R.string.mustard_theme),
            new ThemeModel(ThemeType.LAVENDER_THEME, R.string.lavender_theme),
            new ThemeModel(ThemeType.SALMON_THEME, R.string.salmon_theme),
            new ThemeModel(ThemeType.ROBIN_EGG_BLUE_THEME, R.string.robin_egg_blue_theme),
            new ThemeModel(ThemeType.PASTEL_GREEN_THEME, R.string.pastel_green_theme),
            new ThemeModel(ThemeType.ROSE_THEME, R.string.rose_theme),
            new ThemeModel(ThemeType.GOLDENROD_THEME, R.string.goldenrod_theme),
            new ThemeModel(ThemeType.BABY_BLUE_THEME, R.string.baby_blue_theme),
            new ThemeModel(ThemeType.BEIGE_THEME, R.string.beige_theme),
            new ThemeModel(ThemeType.RASPBERRY_THEME, R.string.raspberry_theme),
            new ThemeModel(ThemeType.AQUAMARINE_THEME, R.string.aquamarine_theme),
            new ThemeModel(ThemeType.BRONZE_THEME, R.string.bronze_theme),
            new ThemeModel(ThemeType.ASH_GREY_THEME, R.string.ash_grey_theme),
            new ThemeModel(ThemeType.BURGUNDY_THEME, R.string.burgundy_theme),
            new ThemeModel(ThemeType.DARK_THEME, R.string.dark_theme),
            new ThemeModel(ThemeType.MIDNIGHT_BLUE_THEME, R.string.midnight_blue_theme),
            new ThemeModel(ThemeType.ECLIPSE_BLACK_THEME, R.string.eclipse_black_theme),
            new ThemeModel(ThemeType.TWILIGHT_PURPLE_THEME, R.string.twilight_purple_theme),
            new ThemeModel(ThemeType.DEEP_OCEAN_THEME, R.string.deep_ocean_theme),
            new ThemeModel(ThemeType.CHARCOAL_GRAY_THEME, R.string.charcoal_gray_theme),
            new ThemeModel(ThemeType.OBSIDIAN_STONE_THEME, R.string.obsidian_stone_theme),
            new ThemeModel(ThemeType.GALAXY_STAR_THEME, R.string.galaxy_star_theme),
            new ThemeModel(ThemeType.MOONLIT_SILVER_THEME, R.string.moonlit_silver_theme),
            new ThemeModel(ThemeType.DARK_FOREST_GREEN_THEME, R.string.dark_forest_green_theme),
            new ThemeModel(ThemeType.COSMIC_MAROON_THEME, R.string.cosmic_maroon_theme)
    });

    /**
     * Returns the field itself rather than a copy. A caller that adds, removes or reorders items
     * therefore changes what every later caller of this view model instance sees.
     */
    public final ArrayList<ThemeModel> getThemeList() {
        return themeList;
    }
}
