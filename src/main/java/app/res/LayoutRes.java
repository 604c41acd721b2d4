/*
 * Holds int values for layout lookups: eighty-four numbered fields, each set to the literal at the
 * end of its name, and twenty-nine fields copied from R.layout. All are public, static and
 * mutable, and all are initialized together the first time the class is used. No field depends on
 * another, so initialization order among them has no effect.
 */
package app.res;

/**
 * Abstract without abstract members; it only holds static fields, so there is nothing to construct
 * or override.
 */
public abstract class LayoutRes {
    /**
     * Two ascending numeric runs are interleaved line by line here; the upper run goes 2131558608,
     * 2131558609, 2131558610 while the lower run climbs from 2131558462.
     */
    public static int layout_2131558462 = 2131558462;
    public static int layout_2131558608 = 2131558608;
    public static int layout_2131558465 = 2131558465;
    public static int layout_2131558609 = 2131558609;
    public static int layout_2131558468 = 2131558468;
    public static int layout_2131558610 = 2131558610;
    public static int layout_2131558472 = 2131558472;
    public static int layout_2131558613 = 2131558613;
    public static int layout_2131558473 = 2131558473;
    public static int layout_2131558615 = 2131558615;
    public static int layout_2131558475 = 2131558475;
    public static int layout_2131558617 = 2131558617;
    public static int layout_2131558476 = 2131558476;
    /**
     * The upper run ended at layout_2131558617, so from here fields follow one ascending sequence,
     * 2131558480 up to 2131558535.
     */
    public static int layout_2131558480 = 2131558480;
    public static int layout_2131558481 = 2131558481;
    public static int layout_2131558482 = 2131558482;
    public static int layout_2131558483 = 2131558483;
    public static int layout_2131558484 = 2131558484;
    public static int layout_2131558486 = 2131558486;
    public static int layout_2131558489 = 2131558489;
    public static int layout_2131558490 = 2131558490;
    public static int layout_2131558493 = 2131558493;
    public static int layout_2131558494 = 2131558494;
    public static int layout_2131558500 = 2131558500;
    public static int layout_2131558501 = 2131558501;
    public static int layout_2131558503 = 2131558503;
    public static int layout_2131558504 = 2131558504;
    public static int layout_2131558509 = 2131558509;
    public static int layout_2131558516 = 2131558516;
    public static int layout_2131558527 = 2131558527;
    public static int layout_2131558531 = 2131558531;
    public static int layout_2131558535 = 2131558535;
    /**
     * Interleaving resumes: 2131558400 starts a new lower run while the other run continues from
     * 2131558539, so line order says nothing about value order.
     */
    public static int layout_2131558400 = 2131558400;
    public static int layout_2131558539 = 2131558539;
    public static int layout_2131558401 = 2131558401;
    public static int layout_2131558540 = 2131558540;
    public static int layout_2131558402 = 2131558402;
    public static int layout_2131558545 = 2131558545;
    public static int layout_2131558403 = 2131558403;
    public static int layout_2131558546 = 2131558546;
    public static int layout_2131558404 = 2131558404;
    public static int layout_2131558547 = 2131558547;
    public static int layout_2131558405 = 2131558405;
    public static int layout_2131558548 = 2131558548;
    public static int layout_2131558406 = 2131558406;
    public static int layout_2131558549 = 2131558549;
    public static int layout_2131558407 = 2131558407;
    public static int layout_2131558551 = 2131558551;
    public static int layout_2131558408 = 2131558408;
    public static int layout_2131558555 = 2131558555;
    public static int layout_2131558409 = 2131558409;
    public static int layout_2131558562 = 2131558562;
    public static int layout_2131558410 = 2131558410;
    public static int layout_2131558563 = 2131558563;
    public static int layout_2131558411 = 2131558411;
    public static int layout_2131558566 = 2131558566;
    public static int layout_2131558417 = 2131558417;
    public static int layout_2131558574 = 2131558574;
    public static int layout_2131558418 = 2131558418;
    public static int layout_2131558577 = 2131558577;
    public static int layout_2131558420 = 2131558420;
    public static int layout_2131558581 = 2131558581;
    public static int layout_2131558430 = 2131558430;
    public static int layout_2131558582 = 2131558582;
    public static int layout_2131558431 = 2131558431;
    public static int layout_2131558583 = 2131558583;
    public static int layout_2131558432 = 2131558432;
    public static int layout_2131558584 = 2131558584;
    public static int layout_2131558433 = 2131558433;
    public static int layout_2131558588 = 2131558588;
    public static int layout_2131558434 = 2131558434;
    public static int layout_2131558599 = 2131558599;
    public static int layout_2131558435 = 2131558435;
    public static int layout_2131558600 = 2131558600;
    public static int layout_2131558439 = 2131558439;
    public static int layout_2131558601 = 2131558601;
    public static int layout_2131558448 = 2131558448;
    public static int layout_2131558604 = 2131558604;
    public static int layout_2131558452 = 2131558452;
    public static int layout_2131558605 = 2131558605;
    public static int layout_2131558459 = 2131558459;
    public static int layout_2131558606 = 2131558606;
    public static int layout_2131558461 = 2131558461;
    public static int layout_2131558607 = 2131558607;

    /**
     * Each alias copies an R.layout int at class initialization; R resolves to app.res.R because
     * the file has no imports.
     */
    public static int item_screenshot = R.layout.item_screenshot;
    public static int item_screenshot_photo = R.layout.item_screenshot_photo;
    /**
     * Aliases mix camelCase names with snake_case ones, and a camelCase name need not match its
     * entry: folderItemLayout reads R.layout.item_folder.
     */
    public static int folderItemLayout = R.layout.item_folder;
    public static int itemImageGrid = R.layout.item_image_grid;
    public static int itemImageList = R.layout.item_image_list;
    public static int item_recovery_filter = R.layout.item_recovery_filter;
    public static int recoveryFolderLayout = R.layout.item_recovery_folder;
    /**
     * The three recoveryItem fields copy item_recovery_2, item_recovery_3 and item_recovery_4 in
     * that order; a caller choosing among them by a number must map 2, 3 and 4 to these fields
     * itself, since no lookup method exists here.
     */
    public static int recoveryItemTwoColumns = R.layout.item_recovery_2;
    public static int recoveryItemThreeColumns = R.layout.item_recovery_3;
    public static int recoveryItemFourColumns = R.layout.item_recovery_4;
    public static int recycler_panel = R.layout.recycler_panel;
    public static int card_text = R.layout.card_text;
    public static int card_stats = R.layout.card_stats;
    public static int text_panel = R.layout.text_panel;
    /**
     * itemLayout copies R.layout.select_item while screen copies R.layout.screen; only the
     * initializer shows which entry a field holds.
     */
    public static int itemLayout = R.layout.select_item;
    public static int screen = R.layout.screen;
    public static int itemFun = R.layout.item_fun;
    public static int item_tool = R.layout.item_tool;
    public static int item_tool_section = R.layout.item_tool_section;
    public static int item_tool_ad = R.layout.item_tool_ad;
    public static int lottie_icon = R.layout.lottie_icon;
    /**
     * appItemLayout and list_item_uninstall further down copy two different entries,
     * item_app_uninstall and list_item_uninstall.
     */
    public static int appItemLayout = R.layout.item_app_uninstall;
    public static int lottie_panel = R.layout.lottie_panel;
    public static int item_recycler = R.layout.item_recycler;
    public static int item_filter = R.layout.item_filter;
    public static int item_big_file = R.layout.item_big_file;
    public static int item_whatsapp_cleaner = R.layout.item_whatsapp_cleaner;
    public static int item_repeat_photo = R.layout.item_repeat_photo;
    /**
     * Not final, so each read fetches the current value at run time, and none of these fields can
     * serve as a switch case label.
     */
    public static int list_item_uninstall = R.layout.list_item_uninstall;
}
