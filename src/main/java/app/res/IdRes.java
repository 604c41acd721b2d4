/*
 * Maps names to int values in two groups: eighty-seven numbered fields, each set to the literal
 * its name ends with, and fifty-eight fields that copy entries of R.id. Nothing here reads or
 * changes the values; other code looks them up by field name through the class. Because the fields
 * are static but not final, they are not compile-time constants: callers read the current value at
 * run time and cannot use them as switch case labels.
 */
package app.res;

/**
 * Abstract only in form; it declares no methods, and every member is a public static int that
 * starts out as a copy of a literal or of an R.id field.
 */
public abstract class IdRes {
    /**
     * Declaration order alternates between two numeric runs instead of sorting; since each
     * initializer is an independent literal, reordering these lines changes no value.
     */
    public static int id_2131427385 = 2131427385;
    public static int id_2131427532 = 2131427532;
    public static int id_2131427386 = 2131427386;
    public static int id_2131427533 = 2131427533;
    public static int id_2131427387 = 2131427387;
    public static int id_2131427537 = 2131427537;
    public static int id_2131427388 = 2131427388;
    public static int id_2131427538 = 2131427538;
    public static int id_2131427389 = 2131427389;
    public static int id_2131427553 = 2131427553;
    public static int id_2131427390 = 2131427390;
    public static int id_2131427554 = 2131427554;
    public static int id_2131427391 = 2131427391;
    public static int id_2131427556 = 2131427556;
    public static int id_2131427393 = 2131427393;
    public static int id_2131427557 = 2131427557;
    public static int id_2131427401 = 2131427401;
    public static int id_2131427558 = 2131427558;
    /**
     * The numbered set is sparse: after id_2131427401 the next lower-run field is id_2131427417,
     * and no field exists for the numbers in between.
     */
    public static int id_2131427417 = 2131427417;
    public static int id_2131427419 = 2131427419;
    public static int id_2131427420 = 2131427420;
    public static int id_2131427421 = 2131427421;
    public static int id_2131427422 = 2131427422;
    public static int id_2131427423 = 2131427423;
    public static int id_2131427424 = 2131427424;
    public static int id_2131427426 = 2131427426;
    public static int id_2131427427 = 2131427427;
    public static int id_2131427428 = 2131427428;
    public static int id_2131427430 = 2131427430;
    public static int id_2131427431 = 2131427431;
    public static int id_2131427433 = 2131427433;
    public static int id_2131427434 = 2131427434;
    public static int id_2131427438 = 2131427438;
    public static int id_2131427439 = 2131427439;
    public static int id_2131427441 = 2131427441;
    /**
     * Values are not monotonic in declaration order: id_2131427441 is followed by id_2131427356,
     * which is 85 lower, so no field's value can be inferred from its neighbour.
     */
    public static int id_2131427356 = 2131427356;
    public static int id_2131427442 = 2131427442;
    public static int id_2131427357 = 2131427357;
    public static int id_2131427443 = 2131427443;
    public static int id_2131427358 = 2131427358;
    public static int id_2131427444 = 2131427444;
    public static int id_2131427359 = 2131427359;
    public static int id_2131427445 = 2131427445;
    public static int id_2131427360 = 2131427360;
    public static int id_2131427446 = 2131427446;
    public static int id_2131427361 = 2131427361;
    public static int id_2131427447 = 2131427447;
    public static int id_2131427362 = 2131427362;
    public static int id_2131427448 = 2131427448;
    public static int id_2131427363 = 2131427363;
    public static int id_2131427449 = 2131427449;
    public static int id_2131427364 = 2131427364;
    public static int id_2131427450 = 2131427450;
    public static int id_2131427365 = 2131427365;
    public static int id_2131427451 = 2131427451;
    public static int id_2131427367 = 2131427367;
    public static int id_2131427452 = 2131427452;
    public static int id_2131427368 = 2131427368;
    public static int id_2131427453 = 2131427453;
    public static int id_2131427369 = 2131427369;
    public static int id_2131427454 = 2131427454;
    public static int id_2131427370 = 2131427370;
    public static int id_2131427455 = 2131427455;
    public static int id_2131427371 = 2131427371;
    public static int id_2131427456 = 2131427456;
    public static int id_2131427372 = 2131427372;
    public static int id_2131427458 = 2131427458;
    public static int id_2131427373 = 2131427373;
    public static int id_2131427459 = 2131427459;
    public static int id_2131427374 = 2131427374;
    public static int id_2131427460 = 2131427460;
    public static int id_2131427376 = 2131427376;
    public static int id_2131427461 = 2131427461;
    public static int id_2131427377 = 2131427377;
    public static int id_2131427462 = 2131427462;
    public static int id_2131427379 = 2131427379;
    public static int id_2131427464 = 2131427464;
    public static int id_2131427380 = 2131427380;
    public static int id_2131427466 = 2131427466;
    public static int id_2131427381 = 2131427381;
    public static int id_2131427467 = 2131427467;
    public static int id_2131427382 = 2131427382;
    public static int id_2131427468 = 2131427468;
    public static int id_2131427383 = 2131427383;
    public static int id_2131427472 = 2131427472;
    public static int id_2131427384 = 2131427384;
    /**
     * Last numbered field; the literals in this class range from 2131427356 to 2131427558, and
     * neither extreme sits at the start or end of the list.
     */
    public static int id_2131427474 = 2131427474;

    /**
     * Each alias below copies an R.id value once, when IdRes initializes; unqualified R with no
     * imports resolves to app.res.R, so moving this class to another package needs an import.
     */
    public static int thumbnailId = R.id.iv_recovery_thumb;
    public static int checkBoxId = R.id.iv_recovery_check;
    /**
     * sizeTextId and size_text copy two different R.id entries, tv_recovery_size and size_text, so
     * they may hold different values.
     */
    public static int sizeTextId = R.id.tv_recovery_size;
    public static int header_layout = R.id.header_layout;
    public static int top_frame = R.id.top_frame;
    public static int content_frame = R.id.content_frame;
    public static int arrow_image = R.id.arrow_image;
    public static int divider = R.id.divider;
    public static int info_layout = R.id.info_layout;
    public static int item_list = R.id.item_list;
    /**
     * name_text here and name_tv near the end also copy distinct entries, R.id.name_text and
     * R.id.name_tv.
     */
    public static int name_text = R.id.name_text;
    public static int size_text = R.id.size_text;
    public static int summary_text = R.id.summary_text;
    public static int count_text = R.id.count_text;
    public static int action_text = R.id.action_text;
    public static int label_text = R.id.label_text;
    public static int value_text = R.id.value_text;
    public static int title_text = R.id.title_text;
    public static int desc_text = R.id.desc_text;
    public static int detail_text = R.id.detail_text;
    public static int tip_text = R.id.tip_text;
    public static int time_text = R.id.time_text;
    /**
     * cancel_button and confirm_button are separate copies; swapping their initializers would swap
     * which R.id value each caller receives without any compile error, since both are plain ints.
     */
    public static int cancel_button = R.id.cancel_button;
    public static int content_text = R.id.content_text;
    public static int confirm_button = R.id.confirm_button;
    /**
     * Field names in this stretch switch to camelCase, and each still matches its R.id entry name
     * exactly.
     */
    public static int itemIcon = R.id.itemIcon;
    public static int itemTitle = R.id.itemTitle;
    public static int itemCheck = R.id.itemCheck;
    public static int header_frame = R.id.header_frame;
    public static int background_anim = R.id.background_anim;
    public static int mask_view = R.id.mask_view;
    public static int content_layout = R.id.content_layout;
    public static int status_text = R.id.status_text;
    public static int bottom_frame = R.id.bottom_frame;
    public static int button_layout = R.id.button_layout;
    public static int result_frame = R.id.result_frame;
    public static int loading_anim = R.id.loading_anim;
    public static int scroll_view = R.id.scroll_view;
    public static int back_image = R.id.back_image;
    public static int result_list = R.id.result_list;
    public static int progress_text = R.id.progress_text;
    public static int icon_view = R.id.icon_view;
    public static int primary_anim = R.id.primary_anim;
    public static int secondary_anim = R.id.secondary_anim;
    public static int message_text = R.id.message_text;
    public static int first_icon = R.id.first_icon;
    public static int row_layout = R.id.row_layout;
    public static int sub_text = R.id.sub_text;
    public static int second_icon = R.id.second_icon;
    public static int third_icon = R.id.third_icon;
    public static int fourth_icon = R.id.fourth_icon;
    public static int fifth_icon = R.id.fifth_icon;
    public static int icon_layout = R.id.icon_layout;
    public static int hint_text = R.id.hint_text;
    /**
     * These two keep the iv_ prefix of their R.id entries, unlike thumbnailId and checkBoxId,
     * which rename iv_recovery_thumb and iv_recovery_check.
     */
    public static int iv_repeat_photo = R.id.iv_repeat_photo;
    public static int iv_repeat_check = R.id.iv_repeat_check;
    public static int icon_iv = R.id.icon_iv;
    /**
     * Assigning a new int to any of these fields changes what later readers see for the whole
     * process but never writes back into R.
     */
    public static int name_tv = R.id.name_tv;
}
