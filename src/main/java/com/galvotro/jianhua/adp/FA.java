/*
 * Turns a key string into the text of an Android string resource, resolved through the Context the
 * caller passes in. The one static method F walks a single if/else-if chain of 816 literals, 593
 * starting with fa_ followed by 223 starting with icons_. It compares the key with case-sensitive
 * String.equals and, on the first hit, returns context.getString for the R.string field spelled
 * like that literal. Nothing is kept between calls, so each call stands alone and looks up the
 * resource afresh. A key that matches no literal reaches the final else, which returns the text of
 * R.string.fa_adn, so that key and any unknown key give the same result.
 */
package com.galvotro.jianhua.adp;

import com.galvotro.jianhua.R;
import android.content.Context;

/**
 * Has no fields and stores nothing between calls, so every result depends only on the two
 * arguments and on the resources reachable through the given Context. F is static, so a caller
 * needs no instance of the class to use it, and two calls running at once share no state inside
 * this class.
 */
public class FA
{
    /**
     * Returns the text of one string resource, chosen by the exact spelling of name.
     * Preconditions: name must be non-null, because the very first test already calls name.equals,
     * and context must be non-null, because every path, matched or not, ends in a call on context.
     * The text comes from Resources.getString, which either returns a non-null String or throws
     * Resources.NotFoundException, so null is never a possible return value of F.
     */
    public static String F(Context context, String name)
    {
        // Tests run strictly top to bottom, and the first literal that is equal decides the
        // result, so the cost of a lookup is its position in the chain: fa_adjust needs 1
        // comparison, while icons_zaixiankefu, the last literal, needs 816. With a null name this
        // very call throws NullPointerException before any resource is touched, because the method
        // is invoked on name rather than on the literal.
        if(name.equals("fa_adjust")) {
            // Context.getString(int) resolves the id through the context's Resources, so the text
            // follows that context's configuration, such as its locale, wherever alternative
            // resource folders define fa_adjust. Nothing is cached in F, so a call made after a
            // configuration change returns the text for the new configuration without any extra
            // step.
            return context.getString(R.string.fa_adjust);
        } else if(name.equals("fa_adn")) {
            return context.getString(R.string.fa_adn);
        } else if(name.equals("fa_align_center")) {
            return context.getString(R.string.fa_align_center);
        } else if(name.equals("fa_align_justify")) {
            return context.getString(R.string.fa_align_justify);
        } else if(name.equals("fa_align_left")) {
            return context.getString(R.string.fa_align_left);
        } else if(name.equals("fa_align_right")) {
            return context.getString(R.string.fa_align_right);
        } else if(name.equals("fa_ambulance")) {
            return context.getString(R.string.fa_ambulance);
        } else if(name.equals("fa_anchor")) {
            return context.getString(R.string.fa_anchor);
        } else if(name.equals("fa_android")) {
            return context.getString(R.string.fa_android);
        } else if(name.equals("fa_angellist")) {
            return context.getString(R.string.fa_angellist);
        } else if(name.equals("fa_angle_double_down")) {
            return context.getString(R.string.fa_angle_double_down);
        } else if(name.equals("fa_angle_double_left")) {
            return context.getString(R.string.fa_angle_double_left);
        } else if(name.equals("fa_angle_double_right")) {
            return context.getString(R.string.fa_angle_double_right);
        } else if(name.equals("fa_angle_double_up")) {
            return context.getString(R.string.fa_angle_double_up);
        } else if(name.equals("fa_angle_down")) {
            return context.getString(R.string.fa_angle_down);
        } else if(name.equals("fa_angle_left")) {
            return context.getString(R.string.fa_angle_left);
        } else if(name.equals("fa_angle_right")) {
            return context.getString(R.string.fa_angle_right);
        } else if(name.equals("fa_angle_up")) {
            return context.getString(R.string.fa_angle_up);
        } else if(name.equals("fa_apple")) {
            return context.getString(R.string.fa_apple);
        } else if(name.equals("fa_archive")) {
            return context.getString(R.string.fa_archive);
        } else if(name.equals("fa_area_chart")) {
            return context.getString(R.string.fa_area_chart);
        } else if(name.equals("fa_arrow_circle_down")) {
            return context.getString(R.string.fa_arrow_circle_down);
        } else if(name.equals("fa_arrow_circle_left")) {
            return context.getString(R.string.fa_arrow_circle_left);
        } else if(name.equals("fa_arrow_circle_o_down")) {
            return context.getString(R.string.fa_arrow_circle_o_down);
        } else if(name.equals("fa_arrow_circle_o_left")) {
            return context.getString(R.string.fa_arrow_circle_o_left);
        } else if(name.equals("fa_arrow_circle_o_right")) {
            return context.getString(R.string.fa_arrow_circle_o_right);
        } else if(name.equals("fa_arrow_circle_o_up")) {
            return context.getString(R.string.fa_arrow_circle_o_up);
        } else if(name.equals("fa_arrow_circle_right")) {
            return context.getString(R.string.fa_arrow_circle_right);
        } else if(name.equals("fa_arrow_circle_up")) {
            return context.getString(R.string.fa_arrow_circle_up);
        } else if(name.equals("fa_arrow_down")) {
            return context.getString(R.string.fa_arrow_down);
        } else if(name.equals("fa_arrow_left")) {
            return context.getString(R.string.fa_arrow_left);
        } else if(name.equals("fa_arrow_right")) {
            return context.getString(R.string.fa_arrow_right);
        } else if(name.equals("fa_arrow_up")) {
            return context.getString(R.string.fa_arrow_up);
        } else if(name.equals("fa_arrows")) {
            return context.getString(R.string.fa_arrows);
        } else if(name.equals("fa_arrows_alt")) {
            return context.getString(R.string.fa_arrows_alt);
        } else if(name.equals("fa_arrows_h")) {
            return context.getString(R.string.fa_arrows_h);
        } else if(name.equals("fa_arrows_v")) {
            return context.getString(R.string.fa_arrows_v);
        } else if(name.equals("fa_asterisk")) {
            return context.getString(R.string.fa_asterisk);
        } else if(name.equals("fa_at")) {
            return context.getString(R.string.fa_at);
        } else if(name.equals("fa_automobile")) {
            return context.getString(R.string.fa_automobile);
        } else if(name.equals("fa_backward")) {
            return context.getString(R.string.fa_backward);
        } else if(name.equals("fa_ban")) {
            return context.getString(R.string.fa_ban);
        } else if(name.equals("fa_bank")) {
            return context.getString(R.string.fa_bank);
        } else if(name.equals("fa_bar_chart")) {
            return context.getString(R.string.fa_bar_chart);
        } else if(name.equals("fa_bar_chart_o")) {
            return context.getString(R.string.fa_bar_chart_o);
        } else if(name.equals("fa_barcode")) {
            return context.getString(R.string.fa_barcode);
        } else if(name.equals("fa_bars")) {
            return context.getString(R.string.fa_bars);
        } else if(name.equals("fa_bed")) {
            return context.getString(R.string.fa_bed);
        } else if(name.equals("fa_beer")) {
            return context.getString(R.string.fa_beer);
        } else if(name.equals("fa_behance")) {
            return context.getString(R.string.fa_behance);
        } else if(name.equals("fa_behance_square")) {
            return context.getString(R.string.fa_behance_square);
        } else if(name.equals("fa_bell")) {
            return context.getString(R.string.fa_bell);
        } else if(name.equals("fa_bell_o")) {
            return context.getString(R.string.fa_bell_o);
        } else if(name.equals("fa_bell_slash")) {
            return context.getString(R.string.fa_bell_slash);
        } else if(name.equals("fa_bell_slash_o")) {
            return context.getString(R.string.fa_bell_slash_o);
        } else if(name.equals("fa_bicycle")) {
            return context.getString(R.string.fa_bicycle);
        } else if(name.equals("fa_binoculars")) {
            return context.getString(R.string.fa_binoculars);
        } else if(name.equals("fa_birthday_cake")) {
            return context.getString(R.string.fa_birthday_cake);
        } else if(name.equals("fa_bitbucket")) {
            return context.getString(R.string.fa_bitbucket);
        } else if(name.equals("fa_bitbucket_square")) {
            return context.getString(R.string.fa_bitbucket_square);
        } else if(name.equals("fa_bitcoin")) {
            return context.getString(R.string.fa_bitcoin);
        } else if(name.equals("fa_bold")) {
            return context.getString(R.string.fa_bold);
        } else if(name.equals("fa_bolt")) {
            return context.getString(R.string.fa_bolt);
        } else if(name.equals("fa_bomb")) {
            return context.getString(R.string.fa_bomb);
        } else if(name.equals("fa_book")) {
            return context.getString(R.string.fa_book);
        } else if(name.equals("fa_bookmark")) {
            return context.getString(R.string.fa_bookmark);
        } else if(name.equals("fa_bookmark_o")) {
            return context.getString(R.string.fa_bookmark_o);
        } else if(name.equals("fa_briefcase")) {
            return context.getString(R.string.fa_briefcase);
        } else if(name.equals("fa_btc")) {
            return context.getString(R.string.fa_btc);
        } else if(name.equals("fa_bug")) {
            return context.getString(R.string.fa_bug);
        } else if(name.equals("fa_building")) {
            return context.getString(R.string.fa_building);
        } else if(name.equals("fa_building_o")) {
            return context.getString(R.string.fa_building_o);
        } else if(name.equals("fa_bullhorn")) {
            return context.getString(R.string.fa_bullhorn);
        } else if(name.equals("fa_bullseye")) {
            return context.getString(R.string.fa_bullseye);
        } else if(name.equals("fa_bus")) {
            return context.getString(R.string.fa_bus);
        } else if(name.equals("fa_buysellads")) {
            return context.getString(R.string.fa_buysellads);
        } else if(name.equals("fa_cab")) {
            return context.getString(R.string.fa_cab);
        } else if(name.equals("fa_calculator")) {
            return context.getString(R.string.fa_calculator);
        } else if(name.equals("fa_calendar")) {
            return context.getString(R.string.fa_calendar);
        } else if(name.equals("fa_calendar_o")) {
            return context.getString(R.string.fa_calendar_o);
        } else if(name.equals("fa_camera")) {
            return context.getString(R.string.fa_camera);
        } else if(name.equals("fa_camera_retro")) {
            return context.getString(R.string.fa_camera_retro);
        } else if(name.equals("fa_car")) {
            return context.getString(R.string.fa_car);
        } else if(name.equals("fa_caret_down")) {
            return context.getString(R.string.fa_caret_down);
        } else if(name.equals("fa_caret_left")) {
            return context.getString(R.string.fa_caret_left);
        } else if(name.equals("fa_caret_right")) {
            return context.getString(R.string.fa_caret_right);
        } else if(name.equals("fa_caret_square_o_down")) {
            return context.getString(R.string.fa_caret_square_o_down);
        } else if(name.equals("fa_caret_square_o_left")) {
            return context.getString(R.string.fa_caret_square_o_left);
        } else if(name.equals("fa_caret_square_o_right")) {
            return context.getString(R.string.fa_caret_square_o_right);
        } else if(name.equals("fa_caret_square_o_up")) {
            return context.getString(R.string.fa_caret_square_o_up);
        } else if(name.equals("fa_caret_up")) {
            return context.getString(R.string.fa_caret_up);
        } else if(name.equals("fa_cart_arrow_down")) {
            return context.getString(R.string.fa_cart_arrow_down);
        } else if(name.equals("fa_cart_plus")) {
            return context.getString(R.string.fa_cart_plus);
        } else if(name.equals("fa_cc")) {
            return context.getString(R.string.fa_cc);
        } else if(name.equals("fa_cc_amex")) {
            return context.getString(R.string.fa_cc_amex);
        } else if(name.equals("fa_cc_discover")) {
            return context.getString(R.string.fa_cc_discover);
        } else if(name.equals("fa_cc_mastercard")) {
            return context.getString(R.string.fa_cc_mastercard);
        } else if(name.equals("fa_cc_paypal")) {
            return context.getString(R.string.fa_cc_paypal);
        } else if(name.equals("fa_cc_stripe")) {
            return context.getString(R.string.fa_cc_stripe);
        } else if(name.equals("fa_cc_visa")) {
            return context.getString(R.string.fa_cc_visa);
        } else if(name.equals("fa_certificate")) {
            return context.getString(R.string.fa_certificate);
        } else if(name.equals("fa_chain")) {
            return context.getString(R.string.fa_chain);
        } else if(name.equals("fa_chain_broken")) {
            return context.getString(R.string.fa_chain_broken);
        } else if(name.equals("fa_check")) {
            return context.getString(R.string.fa_check);
        } else if(name.equals("fa_check_circle")) {
            return context.getString(R.string.fa_check_circle);
        } else if(name.equals("fa_check_circle_o")) {
            return context.getString(R.string.fa_check_circle_o);
        } else if(name.equals("fa_check_square")) {
            return context.getString(R.string.fa_check_square);
        } else if(name.equals("fa_check_square_o")) {
            return context.getString(R.string.fa_check_square_o);
        } else if(name.equals("fa_chevron_circle_down")) {
            return context.getString(R.string.fa_chevron_circle_down);
        } else if(name.equals("fa_chevron_circle_left")) {
            return context.getString(R.string.fa_chevron_circle_left);
        } else if(name.equals("fa_chevron_circle_right")) {
            return context.getString(R.string.fa_chevron_circle_right);
        } else if(name.equals("fa_chevron_circle_up")) {
            return context.getString(R.string.fa_chevron_circle_up);
        } else if(name.equals("fa_chevron_down")) {
            return context.getString(R.string.fa_chevron_down);
        } else if(name.equals("fa_chevron_left")) {
            return context.getString(R.string.fa_chevron_left);
        } else if(name.equals("fa_chevron_right")) {
            return context.getString(R.string.fa_chevron_right);
        } else if(name.equals("fa_chevron_up")) {
            return context.getString(R.string.fa_chevron_up);
        } else if(name.equals("fa_child")) {
            return context.getString(R.string.fa_child);
        } else if(name.equals("fa_circle")) {
            return context.getString(R.string.fa_circle);
        } else if(name.equals("fa_circle_o")) {
            return context.getString(R.string.fa_circle_o);
        } else if(name.equals("fa_circle_o_notch")) {
            return context.getString(R.string.fa_circle_o_notch);
        } else if(name.equals("fa_circle_thin")) {
            return context.getString(R.string.fa_circle_thin);
        } else if(name.equals("fa_clipboard")) {
            return context.getString(R.string.fa_clipboard);
        } else if(name.equals("fa_clock_o")) {
            return context.getString(R.string.fa_clock_o);
        } else if(name.equals("fa_close")) {
            return context.getString(R.string.fa_close);
        } else if(name.equals("fa_cloud")) {
            return context.getString(R.string.fa_cloud);
        } else if(name.equals("fa_cloud_download")) {
            return context.getString(R.string.fa_cloud_download);
        } else if(name.equals("fa_cloud_upload")) {
            return context.getString(R.string.fa_cloud_upload);
        } else if(name.equals("fa_cny")) {
            return context.getString(R.string.fa_cny);
        } else if(name.equals("fa_code")) {
            return context.getString(R.string.fa_code);
        } else if(name.equals("fa_code_fork")) {
            return context.getString(R.string.fa_code_fork);
        } else if(name.equals("fa_codepen")) {
            return context.getString(R.string.fa_codepen);
        } else if(name.equals("fa_coffee")) {
            return context.getString(R.string.fa_coffee);
        } else if(name.equals("fa_cog")) {
            return context.getString(R.string.fa_cog);
        } else if(name.equals("fa_cogs")) {
            return context.getString(R.string.fa_cogs);
        } else if(name.equals("fa_columns")) {
            return context.getString(R.string.fa_columns);
        } else if(name.equals("fa_comment")) {
            return context.getString(R.string.fa_comment);
        } else if(name.equals("fa_comment_o")) {
            return context.getString(R.string.fa_comment_o);
        } else if(name.equals("fa_comments")) {
            return context.getString(R.string.fa_comments);
        } else if(name.equals("fa_comments_o")) {
            return context.getString(R.string.fa_comments_o);
        } else if(name.equals("fa_compass")) {
            return context.getString(R.string.fa_compass);
        } else if(name.equals("fa_compress")) {
            return context.getString(R.string.fa_compress);
        } else if(name.equals("fa_connectdevelop")) {
            return context.getString(R.string.fa_connectdevelop);
        } else if(name.equals("fa_copy")) {
            return context.getString(R.string.fa_copy);
        } else if(name.equals("fa_copyright")) {
            return context.getString(R.string.fa_copyright);
        } else if(name.equals("fa_credit_card")) {
            return context.getString(R.string.fa_credit_card);
        } else if(name.equals("fa_crop")) {
            return context.getString(R.string.fa_crop);
        } else if(name.equals("fa_crosshairs")) {
            return context.getString(R.string.fa_crosshairs);
        } else if(name.equals("fa_css3")) {
            return context.getString(R.string.fa_css3);
        } else if(name.equals("fa_cube")) {
            return context.getString(R.string.fa_cube);
        } else if(name.equals("fa_cubes")) {
            return context.getString(R.string.fa_cubes);
        } else if(name.equals("fa_cut")) {
            return context.getString(R.string.fa_cut);
        } else if(name.equals("fa_cutlery")) {
            return context.getString(R.string.fa_cutlery);
        } else if(name.equals("fa_dashboard")) {
            return context.getString(R.string.fa_dashboard);
        } else if(name.equals("fa_dashcube")) {
            return context.getString(R.string.fa_dashcube);
        } else if(name.equals("fa_database")) {
            return context.getString(R.string.fa_database);
        } else if(name.equals("fa_dedent")) {
            return context.getString(R.string.fa_dedent);
        } else if(name.equals("fa_delicious")) {
            return context.getString(R.string.fa_delicious);
        } else if(name.equals("fa_desktop")) {
            return context.getString(R.string.fa_desktop);
        } else if(name.equals("fa_deviantart")) {
            return context.getString(R.string.fa_deviantart);
        } else if(name.equals("fa_diamond")) {
            return context.getString(R.string.fa_diamond);
        } else if(name.equals("fa_digg")) {
            return context.getString(R.string.fa_digg);
        } else if(name.equals("fa_dollar")) {
            return context.getString(R.string.fa_dollar);
        } else if(name.equals("fa_dot_circle_o")) {
            return context.getString(R.string.fa_dot_circle_o);
        } else if(name.equals("fa_download")) {
            return context.getString(R.string.fa_download);
        } else if(name.equals("fa_dribbble")) {
            return context.getString(R.string.fa_dribbble);
        } else if(name.equals("fa_dropbox")) {
            return context.getString(R.string.fa_dropbox);
        } else if(name.equals("fa_drupal")) {
            return context.getString(R.string.fa_drupal);
        } else if(name.equals("fa_edit")) {
            return context.getString(R.string.fa_edit);
        } else if(name.equals("fa_eject")) {
            return context.getString(R.string.fa_eject);
        } else if(name.equals("fa_ellipsis_h")) {
            return context.getString(R.string.fa_ellipsis_h);
        } else if(name.equals("fa_ellipsis_v")) {
            return context.getString(R.string.fa_ellipsis_v);
        } else if(name.equals("fa_empire")) {
            return context.getString(R.string.fa_empire);
        } else if(name.equals("fa_envelope")) {
            return context.getString(R.string.fa_envelope);
        } else if(name.equals("fa_envelope_o")) {
            return context.getString(R.string.fa_envelope_o);
        } else if(name.equals("fa_envelope_square")) {
            return context.getString(R.string.fa_envelope_square);
        } else if(name.equals("fa_eraser")) {
            return context.getString(R.string.fa_eraser);
        } else if(name.equals("fa_eur")) {
            return context.getString(R.string.fa_eur);
        } else if(name.equals("fa_euro")) {
            return context.getString(R.string.fa_euro);
        } else if(name.equals("fa_exchange")) {
            return context.getString(R.string.fa_exchange);
        } else if(name.equals("fa_exclamation")) {
            return context.getString(R.string.fa_exclamation);
        } else if(name.equals("fa_exclamation_circle")) {
            return context.getString(R.string.fa_exclamation_circle);
        } else if(name.equals("fa_exclamation_triangle")) {
            return context.getString(R.string.fa_exclamation_triangle);
        } else if(name.equals("fa_expand")) {
            return context.getString(R.string.fa_expand);
        } else if(name.equals("fa_external_link")) {
            return context.getString(R.string.fa_external_link);
        } else if(name.equals("fa_external_link_square")) {
            return context.getString(R.string.fa_external_link_square);
        } else if(name.equals("fa_eye")) {
            return context.getString(R.string.fa_eye);
        } else if(name.equals("fa_eye_slash")) {
            return context.getString(R.string.fa_eye_slash);
        } else if(name.equals("fa_eyedropper")) {
            return context.getString(R.string.fa_eyedropper);
        } else if(name.equals("fa_facebook")) {
            return context.getString(R.string.fa_facebook);
        } else if(name.equals("fa_facebook_f")) {
            return context.getString(R.string.fa_facebook_f);
        } else if(name.equals("fa_facebook_official")) {
            return context.getString(R.string.fa_facebook_official);
        } else if(name.equals("fa_facebook_square")) {
            return context.getString(R.string.fa_facebook_square);
        } else if(name.equals("fa_fast_backward")) {
            return context.getString(R.string.fa_fast_backward);
        } else if(name.equals("fa_fast_forward")) {
            return context.getString(R.string.fa_fast_forward);
        } else if(name.equals("fa_fax")) {
            return context.getString(R.string.fa_fax);
        } else if(name.equals("fa_female")) {
            return context.getString(R.string.fa_female);
        } else if(name.equals("fa_fighter_jet")) {
            return context.getString(R.string.fa_fighter_jet);
        } else if(name.equals("fa_file")) {
            return context.getString(R.string.fa_file);
        } else if(name.equals("fa_file_archive_o")) {
            return context.getString(R.string.fa_file_archive_o);
        } else if(name.equals("fa_file_audio_o")) {
            return context.getString(R.string.fa_file_audio_o);
        } else if(name.equals("fa_file_code_o")) {
            return context.getString(R.string.fa_file_code_o);
        } else if(name.equals("fa_file_excel_o")) {
            return context.getString(R.string.fa_file_excel_o);
        } else if(name.equals("fa_file_image_o")) {
            return context.getString(R.string.fa_file_image_o);
        } else if(name.equals("fa_file_movie_o")) {
            return context.getString(R.string.fa_file_movie_o);
        } else if(name.equals("fa_file_o")) {
            return context.getString(R.string.fa_file_o);
        } else if(name.equals("fa_file_pdf_o")) {
            return context.getString(R.string.fa_file_pdf_o);
        } else if(name.equals("fa_file_photo_o")) {
            return context.getString(R.string.fa_file_photo_o);
        } else if(name.equals("fa_file_picture_o")) {
            return context.getString(R.string.fa_file_picture_o);
        } else if(name.equals("fa_file_powerpoint_o")) {
            return context.getString(R.string.fa_file_powerpoint_o);
        } else if(name.equals("fa_file_sound_o")) {
            return context.getString(R.string.fa_file_sound_o);
        } else if(name.equals("fa_file_text")) {
            return context.getString(R.string.fa_file_text);
        } else if(name.equals("fa_file_text_o")) {
            return context.getString(R.string.fa_file_text_o);
        } else if(name.equals("fa_file_video_o")) {
            return context.getString(R.string.fa_file_video_o);
        } else if(name.equals("fa_file_word_o")) {
            return context.getString(R.string.fa_file_word_o);
        } else if(name.equals("fa_file_zip_o")) {
            return context.getString(R.string.fa_file_zip_o);
        } else if(name.equals("fa_files_o")) {
            return context.getString(R.string.fa_files_o);
        } else if(name.equals("fa_film")) {
            return context.getString(R.string.fa_film);
        } else if(name.equals("fa_filter")) {
            return context.getString(R.string.fa_filter);
        } else if(name.equals("fa_fire")) {
            return context.getString(R.string.fa_fire);
        } else if(name.equals("fa_fire_extinguisher")) {
            return context.getString(R.string.fa_fire_extinguisher);
        } else if(name.equals("fa_flag")) {
            return context.getString(R.string.fa_flag);
        } else if(name.equals("fa_flag_checkered")) {
            return context.getString(R.string.fa_flag_checkered);
        } else if(name.equals("fa_flag_o")) {
            return context.getString(R.string.fa_flag_o);
        } else if(name.equals("fa_flash")) {
            return context.getString(R.string.fa_flash);
        } else if(name.equals("fa_flask")) {
            return context.getString(R.string.fa_flask);
        } else if(name.equals("fa_flickr")) {
            return context.getString(R.string.fa_flickr);
        } else if(name.equals("fa_floppy_o")) {
            return context.getString(R.string.fa_floppy_o);
        } else if(name.equals("fa_folder")) {
            return context.getString(R.string.fa_folder);
        } else if(name.equals("fa_folder_o")) {
            return context.getString(R.string.fa_folder_o);
        } else if(name.equals("fa_folder_open")) {
            return context.getString(R.string.fa_folder_open);
        } else if(name.equals("fa_folder_open_o")) {
            return context.getString(R.string.fa_folder_open_o);
        } else if(name.equals("fa_font")) {
            return context.getString(R.string.fa_font);
        } else if(name.equals("fa_forumbee")) {
            return context.getString(R.string.fa_forumbee);
        } else if(name.equals("fa_forward")) {
            return context.getString(R.string.fa_forward);
        } else if(name.equals("fa_foursquare")) {
            return context.getString(R.string.fa_foursquare);
        } else if(name.equals("fa_frown_o")) {
            return context.getString(R.string.fa_frown_o);
        } else if(name.equals("fa_futbol_o")) {
            return context.getString(R.string.fa_futbol_o);
        } else if(name.equals("fa_gamepad")) {
            return context.getString(R.string.fa_gamepad);
        } else if(name.equals("fa_gavel")) {
            return context.getString(R.string.fa_gavel);
        } else if(name.equals("fa_gbp")) {
            return context.getString(R.string.fa_gbp);
        } else if(name.equals("fa_ge")) {
            return context.getString(R.string.fa_ge);
        } else if(name.equals("fa_gear")) {
            return context.getString(R.string.fa_gear);
        } else if(name.equals("fa_gears")) {
            return context.getString(R.string.fa_gears);
        } else if(name.equals("fa_genderless")) {
            return context.getString(R.string.fa_genderless);
        } else if(name.equals("fa_gift")) {
            return context.getString(R.string.fa_gift);
        } else if(name.equals("fa_git")) {
            return context.getString(R.string.fa_git);
        } else if(name.equals("fa_git_square")) {
            return context.getString(R.string.fa_git_square);
        } else if(name.equals("fa_github")) {
            return context.getString(R.string.fa_github);
        } else if(name.equals("fa_github_alt")) {
            return context.getString(R.string.fa_github_alt);
        } else if(name.equals("fa_github_square")) {
            return context.getString(R.string.fa_github_square);
        } else if(name.equals("fa_gittip")) {
            return context.getString(R.string.fa_gittip);
        } else if(name.equals("fa_glass")) {
            return context.getString(R.string.fa_glass);
        } else if(name.equals("fa_globe")) {
            return context.getString(R.string.fa_globe);
        } else if(name.equals("fa_google")) {
            return context.getString(R.string.fa_google);
        } else if(name.equals("fa_google_plus")) {
            return context.getString(R.string.fa_google_plus);
        } else if(name.equals("fa_google_plus_square")) {
            return context.getString(R.string.fa_google_plus_square);
        } else if(name.equals("fa_google_wallet")) {
            return context.getString(R.string.fa_google_wallet);
        } else if(name.equals("fa_graduation_cap")) {
            return context.getString(R.string.fa_graduation_cap);
        } else if(name.equals("fa_gratipay")) {
            return context.getString(R.string.fa_gratipay);
        } else if(name.equals("fa_group")) {
            return context.getString(R.string.fa_group);
        } else if(name.equals("fa_h_square")) {
            return context.getString(R.string.fa_h_square);
        } else if(name.equals("fa_hacker_news")) {
            return context.getString(R.string.fa_hacker_news);
        } else if(name.equals("fa_hand_o_down")) {
            return context.getString(R.string.fa_hand_o_down);
        } else if(name.equals("fa_hand_o_left")) {
            return context.getString(R.string.fa_hand_o_left);
        } else if(name.equals("fa_hand_o_right")) {
            return context.getString(R.string.fa_hand_o_right);
        } else if(name.equals("fa_hand_o_up")) {
            return context.getString(R.string.fa_hand_o_up);
        } else if(name.equals("fa_hdd_o")) {
            return context.getString(R.string.fa_hdd_o);
        } else if(name.equals("fa_header")) {
            return context.getString(R.string.fa_header);
        } else if(name.equals("fa_headphones")) {
            return context.getString(R.string.fa_headphones);
        } else if(name.equals("fa_heart")) {
            return context.getString(R.string.fa_heart);
        } else if(name.equals("fa_heart_o")) {
            return context.getString(R.string.fa_heart_o);
        } else if(name.equals("fa_heartbeat")) {
            return context.getString(R.string.fa_heartbeat);
        } else if(name.equals("fa_history")) {
            return context.getString(R.string.fa_history);
        } else if(name.equals("fa_home")) {
            return context.getString(R.string.fa_home);
        } else if(name.equals("fa_hospital_o")) {
            return context.getString(R.string.fa_hospital_o);
        } else if(name.equals("fa_hotel")) {
            return context.getString(R.string.fa_hotel);
        } else if(name.equals("fa_html5")) {
            return context.getString(R.string.fa_html5);
        } else if(name.equals("fa_ils")) {
            return context.getString(R.string.fa_ils);
        } else if(name.equals("fa_image")) {
            return context.getString(R.string.fa_image);
        } else if(name.equals("fa_inbox")) {
            return context.getString(R.string.fa_inbox);
        } else if(name.equals("fa_indent")) {
            return context.getString(R.string.fa_indent);
        } else if(name.equals("fa_info")) {
            return context.getString(R.string.fa_info);
        } else if(name.equals("fa_info_circle")) {
            return context.getString(R.string.fa_info_circle);
        } else if(name.equals("fa_inr")) {
            return context.getString(R.string.fa_inr);
        } else if(name.equals("fa_instagram")) {
            return context.getString(R.string.fa_instagram);
        } else if(name.equals("fa_institution")) {
            return context.getString(R.string.fa_institution);
        } else if(name.equals("fa_ioxhost")) {
            return context.getString(R.string.fa_ioxhost);
        } else if(name.equals("fa_italic")) {
            return context.getString(R.string.fa_italic);
        } else if(name.equals("fa_joomla")) {
            return context.getString(R.string.fa_joomla);
        } else if(name.equals("fa_jpy")) {
            return context.getString(R.string.fa_jpy);
        } else if(name.equals("fa_jsfiddle")) {
            return context.getString(R.string.fa_jsfiddle);
        } else if(name.equals("fa_key")) {
            return context.getString(R.string.fa_key);
        } else if(name.equals("fa_keyboard_o")) {
            return context.getString(R.string.fa_keyboard_o);
        } else if(name.equals("fa_krw")) {
            return context.getString(R.string.fa_krw);
        } else if(name.equals("fa_language")) {
            return context.getString(R.string.fa_language);
        } else if(name.equals("fa_laptop")) {
            return context.getString(R.string.fa_laptop);
        } else if(name.equals("fa_lastfm")) {
            return context.getString(R.string.fa_lastfm);
        } else if(name.equals("fa_lastfm_square")) {
            return context.getString(R.string.fa_lastfm_square);
        } else if(name.equals("fa_leaf")) {
            return context.getString(R.string.fa_leaf);
        } else if(name.equals("fa_leanpub")) {
            return context.getString(R.string.fa_leanpub);
        } else if(name.equals("fa_legal")) {
            return context.getString(R.string.fa_legal);
        } else if(name.equals("fa_lemon_o")) {
            return context.getString(R.string.fa_lemon_o);
        } else if(name.equals("fa_level_down")) {
            return context.getString(R.string.fa_level_down);
        } else if(name.equals("fa_level_up")) {
            return context.getString(R.string.fa_level_up);
        } else if(name.equals("fa_life_bouy")) {
            return context.getString(R.string.fa_life_bouy);
        } else if(name.equals("fa_life_buoy")) {
            return context.getString(R.string.fa_life_buoy);
        } else if(name.equals("fa_life_ring")) {
            return context.getString(R.string.fa_life_ring);
        } else if(name.equals("fa_life_saver")) {
            return context.getString(R.string.fa_life_saver);
        } else if(name.equals("fa_lightbulb_o")) {
            return context.getString(R.string.fa_lightbulb_o);
        } else if(name.equals("fa_line_chart")) {
            return context.getString(R.string.fa_line_chart);
        } else if(name.equals("fa_link")) {
            return context.getString(R.string.fa_link);
        } else if(name.equals("fa_linkedin")) {
            return context.getString(R.string.fa_linkedin);
        } else if(name.equals("fa_linkedin_square")) {
            return context.getString(R.string.fa_linkedin_square);
        } else if(name.equals("fa_linux")) {
            return context.getString(R.string.fa_linux);
        } else if(name.equals("fa_list")) {
            return context.getString(R.string.fa_list);
        } else if(name.equals("fa_list_alt")) {
            return context.getString(R.string.fa_list_alt);
        } else if(name.equals("fa_list_ol")) {
            return context.getString(R.string.fa_list_ol);
        } else if(name.equals("fa_list_ul")) {
            return context.getString(R.string.fa_list_ul);
        } else if(name.equals("fa_location_arrow")) {
            return context.getString(R.string.fa_location_arrow);
        } else if(name.equals("fa_lock")) {
            return context.getString(R.string.fa_lock);
        } else if(name.equals("fa_long_arrow_down")) {
            return context.getString(R.string.fa_long_arrow_down);
        } else if(name.equals("fa_long_arrow_left")) {
            return context.getString(R.string.fa_long_arrow_left);
        } else if(name.equals("fa_long_arrow_right")) {
            return context.getString(R.string.fa_long_arrow_right);
        } else if(name.equals("fa_long_arrow_up")) {
            return context.getString(R.string.fa_long_arrow_up);
        } else if(name.equals("fa_magic")) {
            return context.getString(R.string.fa_magic);
        } else if(name.equals("fa_magnet")) {
            return context.getString(R.string.fa_magnet);
        } else if(name.equals("fa_mail_forward")) {
            return context.getString(R.string.fa_mail_forward);
        } else if(name.equals("fa_mail_reply")) {
            return context.getString(R.string.fa_mail_reply);
        } else if(name.equals("fa_mail_reply_all")) {
            return context.getString(R.string.fa_mail_reply_all);
        } else if(name.equals("fa_male")) {
            return context.getString(R.string.fa_male);
        } else if(name.equals("fa_map_marker")) {
            return context.getString(R.string.fa_map_marker);
        } else if(name.equals("fa_mars")) {
            return context.getString(R.string.fa_mars);
        } else if(name.equals("fa_mars_double")) {
            return context.getString(R.string.fa_mars_double);
        } else if(name.equals("fa_mars_stroke")) {
            return context.getString(R.string.fa_mars_stroke);
        } else if(name.equals("fa_mars_stroke_h")) {
            return context.getString(R.string.fa_mars_stroke_h);
        } else if(name.equals("fa_mars_stroke_v")) {
            return context.getString(R.string.fa_mars_stroke_v);
        } else if(name.equals("fa_maxcdn")) {
            return context.getString(R.string.fa_maxcdn);
        } else if(name.equals("fa_meanpath")) {
            return context.getString(R.string.fa_meanpath);
        } else if(name.equals("fa_medium")) {
            return context.getString(R.string.fa_medium);
        } else if(name.equals("fa_medkit")) {
            return context.getString(R.string.fa_medkit);
        } else if(name.equals("fa_meh_o")) {
            return context.getString(R.string.fa_meh_o);
        } else if(name.equals("fa_mercury")) {
            return context.getString(R.string.fa_mercury);
        } else if(name.equals("fa_microphone")) {
            return context.getString(R.string.fa_microphone);
        } else if(name.equals("fa_microphone_slash")) {
            return context.getString(R.string.fa_microphone_slash);
        } else if(name.equals("fa_minus")) {
            return context.getString(R.string.fa_minus);
        } else if(name.equals("fa_minus_circle")) {
            return context.getString(R.string.fa_minus_circle);
        } else if(name.equals("fa_minus_square")) {
            return context.getString(R.string.fa_minus_square);
        } else if(name.equals("fa_minus_square_o")) {
            return context.getString(R.string.fa_minus_square_o);
        } else if(name.equals("fa_mobile")) {
            return context.getString(R.string.fa_mobile);
        } else if(name.equals("fa_mobile_phone")) {
            return context.getString(R.string.fa_mobile_phone);
        } else if(name.equals("fa_money")) {
            return context.getString(R.string.fa_money);
        } else if(name.equals("fa_moon_o")) {
            return context.getString(R.string.fa_moon_o);
        } else if(name.equals("fa_mortar_board")) {
            return context.getString(R.string.fa_mortar_board);
        } else if(name.equals("fa_motorcycle")) {
            return context.getString(R.string.fa_motorcycle);
        } else if(name.equals("fa_music")) {
            return context.getString(R.string.fa_music);
        } else if(name.equals("fa_navicon")) {
            return context.getString(R.string.fa_navicon);
        } else if(name.equals("fa_neuter")) {
            return context.getString(R.string.fa_neuter);
        } else if(name.equals("fa_newspaper_o")) {
            return context.getString(R.string.fa_newspaper_o);
        } else if(name.equals("fa_openid")) {
            return context.getString(R.string.fa_openid);
        } else if(name.equals("fa_outdent")) {
            return context.getString(R.string.fa_outdent);
        } else if(name.equals("fa_pagelines")) {
            return context.getString(R.string.fa_pagelines);
        } else if(name.equals("fa_paint_brush")) {
            return context.getString(R.string.fa_paint_brush);
        } else if(name.equals("fa_paper_plane")) {
            return context.getString(R.string.fa_paper_plane);
        } else if(name.equals("fa_paper_plane_o")) {
            return context.getString(R.string.fa_paper_plane_o);
        } else if(name.equals("fa_paperclip")) {
            return context.getString(R.string.fa_paperclip);
        } else if(name.equals("fa_paragraph")) {
            return context.getString(R.string.fa_paragraph);
        } else if(name.equals("fa_paste")) {
            return context.getString(R.string.fa_paste);
        } else if(name.equals("fa_pause")) {
            return context.getString(R.string.fa_pause);
        } else if(name.equals("fa_paw")) {
            return context.getString(R.string.fa_paw);
        } else if(name.equals("fa_paypal")) {
            return context.getString(R.string.fa_paypal);
        } else if(name.equals("fa_pencil")) {
            return context.getString(R.string.fa_pencil);
        } else if(name.equals("fa_pencil_square")) {
            return context.getString(R.string.fa_pencil_square);
        } else if(name.equals("fa_pencil_square_o")) {
            return context.getString(R.string.fa_pencil_square_o);
        } else if(name.equals("fa_phone")) {
            return context.getString(R.string.fa_phone);
        } else if(name.equals("fa_phone_square")) {
            return context.getString(R.string.fa_phone_square);
        } else if(name.equals("fa_photo")) {
            return context.getString(R.string.fa_photo);
        } else if(name.equals("fa_picture_o")) {
            return context.getString(R.string.fa_picture_o);
        } else if(name.equals("fa_pie_chart")) {
            return context.getString(R.string.fa_pie_chart);
        } else if(name.equals("fa_pied_piper")) {
            return context.getString(R.string.fa_pied_piper);
        } else if(name.equals("fa_pied_piper_alt")) {
            return context.getString(R.string.fa_pied_piper_alt);
        } else if(name.equals("fa_pinterest")) {
            return context.getString(R.string.fa_pinterest);
        } else if(name.equals("fa_pinterest_p")) {
            return context.getString(R.string.fa_pinterest_p);
        } else if(name.equals("fa_pinterest_square")) {
            return context.getString(R.string.fa_pinterest_square);
        } else if(name.equals("fa_plane")) {
            return context.getString(R.string.fa_plane);
        } else if(name.equals("fa_play")) {
            return context.getString(R.string.fa_play);
        } else if(name.equals("fa_play_circle")) {
            return context.getString(R.string.fa_play_circle);
        } else if(name.equals("fa_play_circle_o")) {
            return context.getString(R.string.fa_play_circle_o);
        } else if(name.equals("fa_plug")) {
            return context.getString(R.string.fa_plug);
        } else if(name.equals("fa_plus")) {
            return context.getString(R.string.fa_plus);
        } else if(name.equals("fa_plus_circle")) {
            return context.getString(R.string.fa_plus_circle);
        } else if(name.equals("fa_plus_square")) {
            return context.getString(R.string.fa_plus_square);
        } else if(name.equals("fa_plus_square_o")) {
            return context.getString(R.string.fa_plus_square_o);
        } else if(name.equals("fa_power_off")) {
            return context.getString(R.string.fa_power_off);
        } else if(name.equals("fa_print")) {
            return context.getString(R.string.fa_print);
        } else if(name.equals("fa_puzzle_piece")) {
            return context.getString(R.string.fa_puzzle_piece);
        } else if(name.equals("fa_qq")) {
            return context.getString(R.string.fa_qq);
        } else if(name.equals("fa_qrcode")) {
            return context.getString(R.string.fa_qrcode);
        } else if(name.equals("fa_question")) {
            return context.getString(R.string.fa_question);
        } else if(name.equals("fa_question_circle")) {
            return context.getString(R.string.fa_question_circle);
        } else if(name.equals("fa_quote_left")) {
            return context.getString(R.string.fa_quote_left);
        } else if(name.equals("fa_quote_right")) {
            return context.getString(R.string.fa_quote_right);
        } else if(name.equals("fa_ra")) {
            return context.getString(R.string.fa_ra);
        } else if(name.equals("fa_random")) {
            return context.getString(R.string.fa_random);
        } else if(name.equals("fa_rebel")) {
            return context.getString(R.string.fa_rebel);
        } else if(name.equals("fa_recycle")) {
            return context.getString(R.string.fa_recycle);
        } else if(name.equals("fa_reddit")) {
            return context.getString(R.string.fa_reddit);
        } else if(name.equals("fa_reddit_square")) {
            return context.getString(R.string.fa_reddit_square);
        } else if(name.equals("fa_refresh")) {
            return context.getString(R.string.fa_refresh);
        } else if(name.equals("fa_remove")) {
            return context.getString(R.string.fa_remove);
        } else if(name.equals("fa_renren")) {
            return context.getString(R.string.fa_renren);
        } else if(name.equals("fa_reorder")) {
            return context.getString(R.string.fa_reorder);
        } else if(name.equals("fa_repeat")) {
            return context.getString(R.string.fa_repeat);
        } else if(name.equals("fa_reply")) {
            return context.getString(R.string.fa_reply);
        } else if(name.equals("fa_reply_all")) {
            return context.getString(R.string.fa_reply_all);
        } else if(name.equals("fa_retweet")) {
            return context.getString(R.string.fa_retweet);
        } else if(name.equals("fa_rmb")) {
            return context.getString(R.string.fa_rmb);
        } else if(name.equals("fa_road")) {
            return context.getString(R.string.fa_road);
        } else if(name.equals("fa_rocket")) {
            return context.getString(R.string.fa_rocket);
        } else if(name.equals("fa_rotate_left")) {
            return context.getString(R.string.fa_rotate_left);
        } else if(name.equals("fa_rotate_right")) {
            return context.getString(R.string.fa_rotate_right);
        } else if(name.equals("fa_rouble")) {
            return context.getString(R.string.fa_rouble);
        } else if(name.equals("fa_rss")) {
            return context.getString(R.string.fa_rss);
        } else if(name.equals("fa_rss_square")) {
            return context.getString(R.string.fa_rss_square);
        } else if(name.equals("fa_rub")) {
            return context.getString(R.string.fa_rub);
        } else if(name.equals("fa_ruble")) {
            return context.getString(R.string.fa_ruble);
        } else if(name.equals("fa_rupee")) {
            return context.getString(R.string.fa_rupee);
        } else if(name.equals("fa_save")) {
            return context.getString(R.string.fa_save);
        } else if(name.equals("fa_scissors")) {
            return context.getString(R.string.fa_scissors);
        } else if(name.equals("fa_search")) {
            return context.getString(R.string.fa_search);
        } else if(name.equals("fa_search_minus")) {
            return context.getString(R.string.fa_search_minus);
        } else if(name.equals("fa_search_plus")) {
            return context.getString(R.string.fa_search_plus);
        } else if(name.equals("fa_sellsy")) {
            return context.getString(R.string.fa_sellsy);
        } else if(name.equals("fa_send")) {
            return context.getString(R.string.fa_send);
        } else if(name.equals("fa_send_o")) {
            return context.getString(R.string.fa_send_o);
        } else if(name.equals("fa_server")) {
            return context.getString(R.string.fa_server);
        } else if(name.equals("fa_share")) {
            return context.getString(R.string.fa_share);
        } else if(name.equals("fa_share_alt")) {
            return context.getString(R.string.fa_share_alt);
        } else if(name.equals("fa_share_alt_square")) {
            return context.getString(R.string.fa_share_alt_square);
        } else if(name.equals("fa_share_square")) {
            return context.getString(R.string.fa_share_square);
        } else if(name.equals("fa_share_square_o")) {
            return context.getString(R.string.fa_share_square_o);
        } else if(name.equals("fa_shekel")) {
            return context.getString(R.string.fa_shekel);
        } else if(name.equals("fa_sheqel")) {
            return context.getString(R.string.fa_sheqel);
        } else if(name.equals("fa_shield")) {
            return context.getString(R.string.fa_shield);
        } else if(name.equals("fa_ship")) {
            return context.getString(R.string.fa_ship);
        } else if(name.equals("fa_shirtsinbulk")) {
            return context.getString(R.string.fa_shirtsinbulk);
        } else if(name.equals("fa_shopping_cart")) {
            return context.getString(R.string.fa_shopping_cart);
        } else if(name.equals("fa_sign_in")) {
            return context.getString(R.string.fa_sign_in);
        } else if(name.equals("fa_sign_out")) {
            return context.getString(R.string.fa_sign_out);
        } else if(name.equals("fa_signal")) {
            return context.getString(R.string.fa_signal);
        } else if(name.equals("fa_simplybuilt")) {
            return context.getString(R.string.fa_simplybuilt);
        } else if(name.equals("fa_sitemap")) {
            return context.getString(R.string.fa_sitemap);
        } else if(name.equals("fa_skyatlas")) {
            return context.getString(R.string.fa_skyatlas);
        } else if(name.equals("fa_skype")) {
            return context.getString(R.string.fa_skype);
        } else if(name.equals("fa_slack")) {
            return context.getString(R.string.fa_slack);
        } else if(name.equals("fa_sliders")) {
            return context.getString(R.string.fa_sliders);
        } else if(name.equals("fa_slideshare")) {
            return context.getString(R.string.fa_slideshare);
        } else if(name.equals("fa_smile_o")) {
            return context.getString(R.string.fa_smile_o);
        } else if(name.equals("fa_soccer_ball_o")) {
            return context.getString(R.string.fa_soccer_ball_o);
        } else if(name.equals("fa_sort")) {
            return context.getString(R.string.fa_sort);
        } else if(name.equals("fa_sort_alpha_asc")) {
            return context.getString(R.string.fa_sort_alpha_asc);
        } else if(name.equals("fa_sort_alpha_desc")) {
            return context.getString(R.string.fa_sort_alpha_desc);
        } else if(name.equals("fa_sort_amount_asc")) {
            return context.getString(R.string.fa_sort_amount_asc);
        } else if(name.equals("fa_sort_amount_desc")) {
            return context.getString(R.string.fa_sort_amount_desc);
        } else if(name.equals("fa_sort_asc")) {
            return context.getString(R.string.fa_sort_asc);
        } else if(name.equals("fa_sort_desc")) {
            return context.getString(R.string.fa_sort_desc);
        } else if(name.equals("fa_sort_down")) {
            return context.getString(R.string.fa_sort_down);
        } else if(name.equals("fa_sort_numeric_asc")) {
            return context.getString(R.string.fa_sort_numeric_asc);
        } else if(name.equals("fa_sort_numeric_desc")) {
            return context.getString(R.string.fa_sort_numeric_desc);
        } else if(name.equals("fa_sort_up")) {
            return context.getString(R.string.fa_sort_up);
        } else if(name.equals("fa_soundcloud")) {
            return context.getString(R.string.fa_soundcloud);
        } else if(name.equals("fa_space_shuttle")) {
            return context.getString(R.string.fa_space_shuttle);
        } else if(name.equals("fa_spinner")) {
            return context.getString(R.string.fa_spinner);
        } else if(name.equals("fa_spoon")) {
            return context.getString(R.string.fa_spoon);
        } else if(name.equals("fa_spotify")) {
            return context.getString(R.string.fa_spotify);
        } else if(name.equals("fa_square")) {
            return context.getString(R.string.fa_square);
        } else if(name.equals("fa_square_o")) {
            return context.getString(R.string.fa_square_o);
        } else if(name.equals("fa_stack_exchange")) {
            return context.getString(R.string.fa_stack_exchange);
        } else if(name.equals("fa_stack_overflow")) {
            return context.getString(R.string.fa_stack_overflow);
        } else if(name.equals("fa_star")) {
            return context.getString(R.string.fa_star);
        } else if(name.equals("fa_star_half")) {
            return context.getString(R.string.fa_star_half);
        } else if(name.equals("fa_star_half_empty")) {
            return context.getString(R.string.fa_star_half_empty);
        } else if(name.equals("fa_star_half_full")) {
            return context.getString(R.string.fa_star_half_full);
        } else if(name.equals("fa_star_half_o")) {
            return context.getString(R.string.fa_star_half_o);
        } else if(name.equals("fa_star_o")) {
            return context.getString(R.string.fa_star_o);
        } else if(name.equals("fa_steam")) {
            return context.getString(R.string.fa_steam);
        } else if(name.equals("fa_steam_square")) {
            return context.getString(R.string.fa_steam_square);
        } else if(name.equals("fa_step_backward")) {
            return context.getString(R.string.fa_step_backward);
        } else if(name.equals("fa_step_forward")) {
            return context.getString(R.string.fa_step_forward);
        } else if(name.equals("fa_stethoscope")) {
            return context.getString(R.string.fa_stethoscope);
        } else if(name.equals("fa_stop")) {
            return context.getString(R.string.fa_stop);
        } else if(name.equals("fa_street_view")) {
            return context.getString(R.string.fa_street_view);
        } else if(name.equals("fa_strikethrough")) {
            return context.getString(R.string.fa_strikethrough);
        } else if(name.equals("fa_stumbleupon")) {
            return context.getString(R.string.fa_stumbleupon);
        } else if(name.equals("fa_stumbleupon_circle")) {
            return context.getString(R.string.fa_stumbleupon_circle);
        } else if(name.equals("fa_subscript")) {
            return context.getString(R.string.fa_subscript);
        } else if(name.equals("fa_subway")) {
            return context.getString(R.string.fa_subway);
        } else if(name.equals("fa_suitcase")) {
            return context.getString(R.string.fa_suitcase);
        } else if(name.equals("fa_sun_o")) {
            return context.getString(R.string.fa_sun_o);
        } else if(name.equals("fa_superscript")) {
            return context.getString(R.string.fa_superscript);
        } else if(name.equals("fa_support")) {
            return context.getString(R.string.fa_support);
        } else if(name.equals("fa_table")) {
            return context.getString(R.string.fa_table);
        } else if(name.equals("fa_tablet")) {
            return context.getString(R.string.fa_tablet);
        } else if(name.equals("fa_tachometer")) {
            return context.getString(R.string.fa_tachometer);
        } else if(name.equals("fa_tag")) {
            return context.getString(R.string.fa_tag);
        } else if(name.equals("fa_tags")) {
            return context.getString(R.string.fa_tags);
        } else if(name.equals("fa_tasks")) {
            return context.getString(R.string.fa_tasks);
        } else if(name.equals("fa_taxi")) {
            return context.getString(R.string.fa_taxi);
        } else if(name.equals("fa_tencent_weibo")) {
            return context.getString(R.string.fa_tencent_weibo);
        } else if(name.equals("fa_terminal")) {
            return context.getString(R.string.fa_terminal);
        } else if(name.equals("fa_text_height")) {
            return context.getString(R.string.fa_text_height);
        } else if(name.equals("fa_text_width")) {
            return context.getString(R.string.fa_text_width);
        } else if(name.equals("fa_th")) {
            return context.getString(R.string.fa_th);
        } else if(name.equals("fa_th_large")) {
            return context.getString(R.string.fa_th_large);
        } else if(name.equals("fa_th_list")) {
            return context.getString(R.string.fa_th_list);
        } else if(name.equals("fa_thumb_tack")) {
            return context.getString(R.string.fa_thumb_tack);
        } else if(name.equals("fa_thumbs_down")) {
            return context.getString(R.string.fa_thumbs_down);
        } else if(name.equals("fa_thumbs_o_down")) {
            return context.getString(R.string.fa_thumbs_o_down);
        } else if(name.equals("fa_thumbs_o_up")) {
            return context.getString(R.string.fa_thumbs_o_up);
        } else if(name.equals("fa_thumbs_up")) {
            return context.getString(R.string.fa_thumbs_up);
        } else if(name.equals("fa_ticket")) {
            return context.getString(R.string.fa_ticket);
        } else if(name.equals("fa_times")) {
            return context.getString(R.string.fa_times);
        } else if(name.equals("fa_times_circle")) {
            return context.getString(R.string.fa_times_circle);
        } else if(name.equals("fa_times_circle_o")) {
            return context.getString(R.string.fa_times_circle_o);
        } else if(name.equals("fa_tint")) {
            return context.getString(R.string.fa_tint);
        } else if(name.equals("fa_toggle_down")) {
            return context.getString(R.string.fa_toggle_down);
        } else if(name.equals("fa_toggle_left")) {
            return context.getString(R.string.fa_toggle_left);
        } else if(name.equals("fa_toggle_off")) {
            return context.getString(R.string.fa_toggle_off);
        } else if(name.equals("fa_toggle_on")) {
            return context.getString(R.string.fa_toggle_on);
        } else if(name.equals("fa_toggle_right")) {
            return context.getString(R.string.fa_toggle_right);
        } else if(name.equals("fa_toggle_up")) {
            return context.getString(R.string.fa_toggle_up);
        } else if(name.equals("fa_train")) {
            return context.getString(R.string.fa_train);
        } else if(name.equals("fa_transgender")) {
            return context.getString(R.string.fa_transgender);
        } else if(name.equals("fa_transgender_alt")) {
            return context.getString(R.string.fa_transgender_alt);
        } else if(name.equals("fa_trash")) {
            return context.getString(R.string.fa_trash);
        } else if(name.equals("fa_trash_o")) {
            return context.getString(R.string.fa_trash_o);
        } else if(name.equals("fa_tree")) {
            return context.getString(R.string.fa_tree);
        } else if(name.equals("fa_trello")) {
            return context.getString(R.string.fa_trello);
        } else if(name.equals("fa_trophy")) {
            return context.getString(R.string.fa_trophy);
        } else if(name.equals("fa_truck")) {
            return context.getString(R.string.fa_truck);
        } else if(name.equals("fa_try")) {
            return context.getString(R.string.fa_try);
        } else if(name.equals("fa_tty")) {
            return context.getString(R.string.fa_tty);
        } else if(name.equals("fa_tumblr")) {
            return context.getString(R.string.fa_tumblr);
        } else if(name.equals("fa_tumblr_square")) {
            return context.getString(R.string.fa_tumblr_square);
        } else if(name.equals("fa_turkish_lira")) {
            return context.getString(R.string.fa_turkish_lira);
        } else if(name.equals("fa_twitch")) {
            return context.getString(R.string.fa_twitch);
        } else if(name.equals("fa_twitter")) {
            return context.getString(R.string.fa_twitter);
        } else if(name.equals("fa_twitter_square")) {
            return context.getString(R.string.fa_twitter_square);
        } else if(name.equals("fa_umbrella")) {
            return context.getString(R.string.fa_umbrella);
        } else if(name.equals("fa_underline")) {
            return context.getString(R.string.fa_underline);
        } else if(name.equals("fa_undo")) {
            return context.getString(R.string.fa_undo);
        } else if(name.equals("fa_university")) {
            return context.getString(R.string.fa_university);
        } else if(name.equals("fa_unlink")) {
            return context.getString(R.string.fa_unlink);
        } else if(name.equals("fa_unlock")) {
            return context.getString(R.string.fa_unlock);
        } else if(name.equals("fa_unlock_alt")) {
            return context.getString(R.string.fa_unlock_alt);
        } else if(name.equals("fa_unsorted")) {
            return context.getString(R.string.fa_unsorted);
        } else if(name.equals("fa_upload")) {
            return context.getString(R.string.fa_upload);
        } else if(name.equals("fa_usd")) {
            return context.getString(R.string.fa_usd);
        } else if(name.equals("fa_user")) {
            return context.getString(R.string.fa_user);
        } else if(name.equals("fa_user_md")) {
            return context.getString(R.string.fa_user_md);
        } else if(name.equals("fa_user_plus")) {
            return context.getString(R.string.fa_user_plus);
        } else if(name.equals("fa_user_secret")) {
            return context.getString(R.string.fa_user_secret);
        } else if(name.equals("fa_user_times")) {
            return context.getString(R.string.fa_user_times);
        } else if(name.equals("fa_users")) {
            return context.getString(R.string.fa_users);
        } else if(name.equals("fa_venus")) {
            return context.getString(R.string.fa_venus);
        } else if(name.equals("fa_venus_double")) {
            return context.getString(R.string.fa_venus_double);
        } else if(name.equals("fa_venus_mars")) {
            return context.getString(R.string.fa_venus_mars);
        } else if(name.equals("fa_viacoin")) {
            return context.getString(R.string.fa_viacoin);
        } else if(name.equals("fa_video_camera")) {
            return context.getString(R.string.fa_video_camera);
        } else if(name.equals("fa_vimeo_square")) {
            return context.getString(R.string.fa_vimeo_square);
        } else if(name.equals("fa_vine")) {
            return context.getString(R.string.fa_vine);
        } else if(name.equals("fa_vk")) {
            return context.getString(R.string.fa_vk);
        } else if(name.equals("fa_volume_down")) {
            return context.getString(R.string.fa_volume_down);
        } else if(name.equals("fa_volume_off")) {
            return context.getString(R.string.fa_volume_off);
        } else if(name.equals("fa_volume_up")) {
            return context.getString(R.string.fa_volume_up);
        } else if(name.equals("fa_warning")) {
            return context.getString(R.string.fa_warning);
        } else if(name.equals("fa_wechat")) {
            return context.getString(R.string.fa_wechat);
        } else if(name.equals("fa_weibo")) {
            return context.getString(R.string.fa_weibo);
        } else if(name.equals("fa_weixin")) {
            return context.getString(R.string.fa_weixin);
        } else if(name.equals("fa_whatsapp")) {
            return context.getString(R.string.fa_whatsapp);
        } else if(name.equals("fa_wheelchair")) {
            return context.getString(R.string.fa_wheelchair);
        } else if(name.equals("fa_wifi")) {
            return context.getString(R.string.fa_wifi);
        } else if(name.equals("fa_windows")) {
            return context.getString(R.string.fa_windows);
        } else if(name.equals("fa_won")) {
            return context.getString(R.string.fa_won);
        } else if(name.equals("fa_wordpress")) {
            return context.getString(R.string.fa_wordpress);
        } else if(name.equals("fa_wrench")) {
            return context.getString(R.string.fa_wrench);
        } else if(name.equals("fa_xing")) {
            return context.getString(R.string.fa_xing);
        } else if(name.equals("fa_xing_square")) {
            return context.getString(R.string.fa_xing_square);
        } else if(name.equals("fa_yahoo")) {
            return context.getString(R.string.fa_yahoo);
        } else if(name.equals("fa_yelp")) {
            return context.getString(R.string.fa_yelp);
        } else if(name.equals("fa_yen")) {
            return context.getString(R.string.fa_yen);
        } else if(name.equals("fa_youtube")) {
            return context.getString(R.string.fa_youtube);
        } else if(name.equals("fa_youtube_play")) {
            return context.getString(R.string.fa_youtube_play);
        } else if(name.equals("fa_youtube_square")) {
            return context.getString(R.string.fa_youtube_square);
        } else if(name.equals("icons_fukuanfangshi")) {
            // The icons_ branches return the same way as the fa_ ones, through context.getString
            // with the field spelled like the key, so the only difference between the two groups
            // is the prefix in the key; F handles both uniformly and returns plain text for both.
            return context.getString(R.string.icons_fukuanfangshi);
        } else if(name.equals("icons_yinle")) {
            return context.getString(R.string.icons_yinle);
        } else if(name.equals("icons_waimai")) {
            return context.getString(R.string.icons_waimai);
        } else if(name.equals("icons_dianhuaji")) {
            return context.getString(R.string.icons_dianhuaji);
        } else if(name.equals("icons_rili")) {
            return context.getString(R.string.icons_rili);
        } else if(name.equals("icons_keai")) {
            return context.getString(R.string.icons_keai);
        } else if(name.equals("icons_jishiqi")) {
            return context.getString(R.string.icons_jishiqi);
        } else if(name.equals("icons_yiyaoxiang")) {
            return context.getString(R.string.icons_yiyaoxiang);
        } else if(name.equals("icons_qiandai")) {
            return context.getString(R.string.icons_qiandai);
        } else if(name.equals("icons_luntai")) {
            return context.getString(R.string.icons_luntai);
        } else if(name.equals("icons_zixingche")) {
            return context.getString(R.string.icons_zixingche);
        } else if(name.equals("icons_neiyi")) {
            return context.getString(R.string.icons_neiyi);
        } else if(name.equals("icons_yusan")) {
            return context.getString(R.string.icons_yusan);
        } else if(name.equals("icons_yinliao")) {
            return context.getString(R.string.icons_yinliao);
        } else if(name.equals("icons_qunzi")) {
            return context.getString(R.string.icons_qunzi);
        } else if(name.equals("icons_lianyiqun")) {
            return context.getString(R.string.icons_lianyiqun);
        } else if(name.equals("icons_jiezhi")) {
            return context.getString(R.string.icons_jiezhi);
        } else if(name.equals("icons_xizhuang")) {
            return context.getString(R.string.icons_xizhuang);
        } else if(name.equals("icons_zhiwu")) {
            return context.getString(R.string.icons_zhiwu);
        } else if(name.equals("icons_duihua")) {
            return context.getString(R.string.icons_duihua);
        } else if(name.equals("icons_tuijian")) {
            return context.getString(R.string.icons_tuijian);
        } else if(name.equals("icons_tixing")) {
            return context.getString(R.string.icons_tixing);
        } else if(name.equals("icons_zhanghu")) {
            return context.getString(R.string.icons_zhanghu);
        } else if(name.equals("icons_dengdai")) {
            return context.getString(R.string.icons_dengdai);
        } else if(name.equals("icons_ziliaoku")) {
            return context.getString(R.string.icons_ziliaoku);
        } else if(name.equals("icons_zhexiantu")) {
            return context.getString(R.string.icons_zhexiantu);
        } else if(name.equals("icons_dingxiang")) {
            return context.getString(R.string.icons_dingxiang);
        } else if(name.equals("icons_jihuo")) {
            return context.getString(R.string.icons_jihuo);
        } else if(name.equals("icons_yongyan")) {
            return context.getString(R.string.icons_yongyan);
        } else if(name.equals("icons_zhifubao")) {
            return context.getString(R.string.icons_zhifubao);
        } else if(name.equals("icons_biaoqing")) {
            return context.getString(R.string.icons_biaoqing);
        } else if(name.equals("icons_chazhaoyonghu")) {
            return context.getString(R.string.icons_chazhaoyonghu);
        } else if(name.equals("icons_renminbi")) {
            return context.getString(R.string.icons_renminbi);
        } else if(name.equals("icons_fasongyoujian")) {
            return context.getString(R.string.icons_fasongyoujian);
        } else if(name.equals("icons_bianjimoban")) {
            return context.getString(R.string.icons_bianjimoban);
        } else if(name.equals("icons_yingyongzhongxin")) {
            return context.getString(R.string.icons_yingyongzhongxin);
        } else if(name.equals("icons_tuige")) {
            return context.getString(R.string.icons_tuige);
        } else if(name.equals("icons_weiju")) {
            return context.getString(R.string.icons_weiju);
        } else if(name.equals("icons_xinhao")) {
            return context.getString(R.string.icons_xinhao);
        } else if(name.equals("icons_qq")) {
            return context.getString(R.string.icons_qq);
        } else if(name.equals("icons_anzhuo")) {
            return context.getString(R.string.icons_anzhuo);
        } else if(name.equals("icons_shumiao")) {
            return context.getString(R.string.icons_shumiao);
        } else if(name.equals("icons_pingguo")) {
            return context.getString(R.string.icons_pingguo);
        } else if(name.equals("icons_muma")) {
            return context.getString(R.string.icons_muma);
        } else if(name.equals("icons_shu")) {
            return context.getString(R.string.icons_shu);
        } else if(name.equals("icons_dianhua")) {
            return context.getString(R.string.icons_dianhua);
        } else if(name.equals("icons_gouwu")) {
            return context.getString(R.string.icons_gouwu);
        } else if(name.equals("icons_quan")) {
            return context.getString(R.string.icons_quan);
        } else if(name.equals("icons_dianpu")) {
            return context.getString(R.string.icons_dianpu);
        } else if(name.equals("icons_zhitongche")) {
            return context.getString(R.string.icons_zhitongche);
        } else if(name.equals("icons_weiruan")) {
            return context.getString(R.string.icons_weiruan);
        } else if(name.equals("icons_pingguo1")) {
            return context.getString(R.string.icons_pingguo1);
        } else if(name.equals("icons_hui")) {
            return context.getString(R.string.icons_hui);
        } else if(name.equals("icons_shoucangjia")) {
            return context.getString(R.string.icons_shoucangjia);
        } else if(name.equals("icons_dazahui")) {
            return context.getString(R.string.icons_dazahui);
        } else if(name.equals("icons_sheyinglvxing")) {
            return context.getString(R.string.icons_sheyinglvxing);
        } else if(name.equals("icons_gaoxiaoquwei")) {
            return context.getString(R.string.icons_gaoxiaoquwei);
        } else if(name.equals("icons_mingxing")) {
            return context.getString(R.string.icons_mingxing);
        } else if(name.equals("icons_chongwu")) {
            return context.getString(R.string.icons_chongwu);
        } else if(name.equals("icons_DIY")) {
            return context.getString(R.string.icons_DIY);
        } else if(name.equals("icons_meishi")) {
            return context.getString(R.string.icons_meishi);
        } else if(name.equals("icons_qinggan")) {
            return context.getString(R.string.icons_qinggan);
        } else if(name.equals("icons_muying")) {
            return context.getString(R.string.icons_muying);
        } else if(name.equals("icons_jiaju")) {
            return context.getString(R.string.icons_jiaju);
        } else if(name.equals("icons_meifa")) {
            return context.getString(R.string.icons_meifa);
        } else if(name.equals("icons_shuma")) {
            return context.getString(R.string.icons_shuma);
        } else if(name.equals("icons_yundonghuwai")) {
            return context.getString(R.string.icons_yundonghuwai);
        } else if(name.equals("icons_nanzhuang")) {
            return context.getString(R.string.icons_nanzhuang);
        } else if(name.equals("icons_peishi")) {
            return context.getString(R.string.icons_peishi);
        } else if(name.equals("icons_xiezi")) {
            return context.getString(R.string.icons_xiezi);
        } else if(name.equals("icons_baobao")) {
            return context.getString(R.string.icons_baobao);
        } else if(name.equals("icons_nvzhuang")) {
            return context.getString(R.string.icons_nvzhuang);
        } else if(name.equals("icons_tuihuobaozhang")) {
            return context.getString(R.string.icons_tuihuobaozhang);
        } else if(name.equals("icons_huodongyouxian")) {
            return context.getString(R.string.icons_huodongyouxian);
        } else if(name.equals("icons_tianmaopaidui")) {
            return context.getString(R.string.icons_tianmaopaidui);
        } else if(name.equals("icons_shengriliwu")) {
            return context.getString(R.string.icons_shengriliwu);
        } else if(name.equals("icons_jisutuikuan")) {
            return context.getString(R.string.icons_jisutuikuan);
        } else if(name.equals("icons_kefuyouxian")) {
            return context.getString(R.string.icons_kefuyouxian);
        } else if(name.equals("icons_chaozhijifen")) {
            return context.getString(R.string.icons_chaozhijifen);
        } else if(name.equals("icons_tianmaohaoquan")) {
            return context.getString(R.string.icons_tianmaohaoquan);
        } else if(name.equals("icons_qiandao")) {
            return context.getString(R.string.icons_qiandao);
        } else if(name.equals("icons_liebiao")) {
            return context.getString(R.string.icons_liebiao);
        } else if(name.equals("icons_chongzhi")) {
            return context.getString(R.string.icons_chongzhi);
        } else if(name.equals("icons_kafei")) {
            return context.getString(R.string.icons_kafei);
        } else if(name.equals("icons_yaopin")) {
            return context.getString(R.string.icons_yaopin);
        } else if(name.equals("icons_hanbao")) {
            return context.getString(R.string.icons_hanbao);
        } else if(name.equals("icons_kouhong")) {
            return context.getString(R.string.icons_kouhong);
        } else if(name.equals("icons_bangqiu")) {
            return context.getString(R.string.icons_bangqiu);
        } else if(name.equals("icons_Txu")) {
            return context.getString(R.string.icons_Txu);
        } else if(name.equals("icons_nvbao")) {
            return context.getString(R.string.icons_nvbao);
        } else if(name.equals("icons_shafa")) {
            return context.getString(R.string.icons_shafa);
        } else if(name.equals("icons_naiping")) {
            return context.getString(R.string.icons_naiping);
        } else if(name.equals("icons_tushu")) {
            return context.getString(R.string.icons_tushu);
        } else if(name.equals("icons_xiai")) {
            return context.getString(R.string.icons_xiai);
        } else if(name.equals("icons_liebiao1")) {
            return context.getString(R.string.icons_liebiao1);
        } else if(name.equals("icons_gouwucheman")) {
            return context.getString(R.string.icons_gouwucheman);
        } else if(name.equals("icons_huangguan")) {
            return context.getString(R.string.icons_huangguan);
        } else if(name.equals("icons_chuzu")) {
            return context.getString(R.string.icons_chuzu);
        } else if(name.equals("icons_zuanshi")) {
            return context.getString(R.string.icons_zuanshi);
        } else if(name.equals("icons_xiexiangbao")) {
            return context.getString(R.string.icons_xiexiangbao);
        } else if(name.equals("icons_jingxuanshichang")) {
            return context.getString(R.string.icons_jingxuanshichang);
        } else if(name.equals("icons_zhubaoshipin")) {
            return context.getString(R.string.icons_zhubaoshipin);
        } else if(name.equals("icons_jiajujiancai")) {
            return context.getString(R.string.icons_jiajujiancai);
        } else if(name.equals("icons_jiayongdianqi")) {
            return context.getString(R.string.icons_jiayongdianqi);
        } else if(name.equals("icons_shipin")) {
            return context.getString(R.string.icons_shipin);
        } else if(name.equals("icons_muyingwanju")) {
            return context.getString(R.string.icons_muyingwanju);
        } else if(name.equals("icons_shumashouji")) {
            return context.getString(R.string.icons_shumashouji);
        } else if(name.equals("icons_xiebao")) {
            return context.getString(R.string.icons_xiebao);
        } else if(name.equals("icons_nvzhuangneiyi")) {
            return context.getString(R.string.icons_nvzhuangneiyi);
        } else if(name.equals("icons_huazhuangpin")) {
            return context.getString(R.string.icons_huazhuangpin);
        } else if(name.equals("icons_jujia")) {
            return context.getString(R.string.icons_jujia);
        } else if(name.equals("icons_yiyaobaojian")) {
            return context.getString(R.string.icons_yiyaobaojian);
        } else if(name.equals("icons_tesefuwu")) {
            return context.getString(R.string.icons_tesefuwu);
        } else if(name.equals("icons_qitianwuliyoutuihuanhuo")) {
            return context.getString(R.string.icons_qitianwuliyoutuihuanhuo);
        } else if(name.equals("icons_zhengpinbaozhang")) {
            return context.getString(R.string.icons_zhengpinbaozhang);
        } else if(name.equals("icons_bangzhuzhongxin")) {
            return context.getString(R.string.icons_bangzhuzhongxin);
        } else if(name.equals("icons_shuru")) {
            return context.getString(R.string.icons_shuru);
        } else if(name.equals("icons_diqufucengdanchujinggao")) {
            return context.getString(R.string.icons_diqufucengdanchujinggao);
        } else if(name.equals("icons_gouwuche")) {
            return context.getString(R.string.icons_gouwuche);
        } else if(name.equals("icons_huiliuquhuodong")) {
            return context.getString(R.string.icons_huiliuquhuodong);
        } else if(name.equals("icons_huiliuqujinkoushipin")) {
            return context.getString(R.string.icons_huiliuqujinkoushipin);
        } else if(name.equals("icons_chongshuidian")) {
            return context.getString(R.string.icons_chongshuidian);
        } else if(name.equals("icons_shengxianshuiguo")) {
            return context.getString(R.string.icons_shengxianshuiguo);
        } else if(name.equals("icons_shipinyinliao")) {
            return context.getString(R.string.icons_shipinyinliao);
        } else if(name.equals("icons_wodezichan")) {
            return context.getString(R.string.icons_wodezichan);
        } else if(name.equals("icons_gouwurili")) {
            return context.getString(R.string.icons_gouwurili);
        } else if(name.equals("icons_zhibojian")) {
            return context.getString(R.string.icons_zhibojian);
        } else if(name.equals("icons_fenxiang")) {
            return context.getString(R.string.icons_fenxiang);
        } else if(name.equals("icons_kefu")) {
            return context.getString(R.string.icons_kefu);
        } else if(name.equals("icons_daohangguanyu")) {
            return context.getString(R.string.icons_daohangguanyu);
        } else if(name.equals("icons_zhanghuchongzhi")) {
            return context.getString(R.string.icons_zhanghuchongzhi);
        } else if(name.equals("icons_nvxie")) {
            return context.getString(R.string.icons_nvxie);
        } else if(name.equals("icons_neiyi1")) {
            return context.getString(R.string.icons_neiyi1);
        } else if(name.equals("icons_shezhi")) {
            return context.getString(R.string.icons_shezhi);
        } else if(name.equals("icons_bangzhu")) {
            return context.getString(R.string.icons_bangzhu);
        } else if(name.equals("icons_bangzhu1")) {
            return context.getString(R.string.icons_bangzhu1);
        } else if(name.equals("icons_dianhua1")) {
            return context.getString(R.string.icons_dianhua1);
        } else if(name.equals("icons_goumai")) {
            return context.getString(R.string.icons_goumai);
        } else if(name.equals("icons_zhanweitu")) {
            return context.getString(R.string.icons_zhanweitu);
        } else if(name.equals("icons_dianhua2")) {
            return context.getString(R.string.icons_dianhua2);
        } else if(name.equals("icons_yiguanzhu")) {
            return context.getString(R.string.icons_yiguanzhu);
        } else if(name.equals("icons_dianpu1")) {
            return context.getString(R.string.icons_dianpu1);
        } else if(name.equals("icons_guanzhuxuanzhong")) {
            return context.getString(R.string.icons_guanzhuxuanzhong);
        } else if(name.equals("icons_guanzhu")) {
            return context.getString(R.string.icons_guanzhu);
        } else if(name.equals("icons_huiyuanqia")) {
            return context.getString(R.string.icons_huiyuanqia);
        } else if(name.equals("icons_wo")) {
            return context.getString(R.string.icons_wo);
        } else if(name.equals("icons_biaoqing1")) {
            return context.getString(R.string.icons_biaoqing1);
        } else if(name.equals("icons_pengyouquan")) {
            return context.getString(R.string.icons_pengyouquan);
        } else if(name.equals("icons_weixin")) {
            return context.getString(R.string.icons_weixin);
        } else if(name.equals("icons_erweima")) {
            return context.getString(R.string.icons_erweima);
        } else if(name.equals("icons_tao")) {
            return context.getString(R.string.icons_tao);
        } else if(name.equals("icons_ju")) {
            return context.getString(R.string.icons_ju);
        } else if(name.equals("icons_tuichu")) {
            return context.getString(R.string.icons_tuichu);
        } else if(name.equals("icons_quanbudingdan")) {
            return context.getString(R.string.icons_quanbudingdan);
        } else if(name.equals("icons_shixinweizhiqiandao")) {
            return context.getString(R.string.icons_shixinweizhiqiandao);
        } else if(name.equals("icons_kefuxiaoguniang")) {
            return context.getString(R.string.icons_kefuxiaoguniang);
        } else if(name.equals("icons_rectangle390")) {
            return context.getString(R.string.icons_rectangle390);
        } else if(name.equals("icons_icon")) {
            return context.getString(R.string.icons_icon);
        } else if(name.equals("icons_zhuanzhang")) {
            return context.getString(R.string.icons_zhuanzhang);
        } else if(name.equals("icons_dangmianfu")) {
            return context.getString(R.string.icons_dangmianfu);
        } else if(name.equals("icons_shuidianmei")) {
            return context.getString(R.string.icons_shuidianmei);
        } else if(name.equals("icons_shoujichongzhi")) {
            return context.getString(R.string.icons_shoujichongzhi);
        } else if(name.equals("icons_qinmifu")) {
            return context.getString(R.string.icons_qinmifu);
        } else if(name.equals("icons_gupiao")) {
            return context.getString(R.string.icons_gupiao);
        } else if(name.equals("icons_youxichongzhi")) {
            return context.getString(R.string.icons_youxichongzhi);
        } else if(name.equals("icons_shoukuan")) {
            return context.getString(R.string.icons_shoukuan);
        } else if(name.equals("icons_jipiao")) {
            return context.getString(R.string.icons_jipiao);
        } else if(name.equals("icons_huilvhuansuan")) {
            return context.getString(R.string.icons_huilvhuansuan);
        } else if(name.equals("icons_taobao")) {
            return context.getString(R.string.icons_taobao);
        } else if(name.equals("icons_lvyoutehui")) {
            return context.getString(R.string.icons_lvyoutehui);
        } else if(name.equals("icons_caipiao")) {
            return context.getString(R.string.icons_caipiao);
        } else if(name.equals("icons_aa")) {
            return context.getString(R.string.icons_aa);
        } else if(name.equals("icons_guojihuikuan")) {
            return context.getString(R.string.icons_guojihuikuan);
        } else if(name.equals("icons_aixinjuanzeng")) {
            return context.getString(R.string.icons_aixinjuanzeng);
        } else if(name.equals("icons_aliyouxi")) {
            return context.getString(R.string.icons_aliyouxi);
        } else if(name.equals("icons_shoujibaoling")) {
            return context.getString(R.string.icons_shoujibaoling);
        } else if(name.equals("icons_qianbaopengyou")) {
            return context.getString(R.string.icons_qianbaopengyou);
        } else if(name.equals("icons_kuaiqiang")) {
            return context.getString(R.string.icons_kuaiqiang);
        } else if(name.equals("icons_zhimaxinyong")) {
            return context.getString(R.string.icons_zhimaxinyong);
        } else if(name.equals("icons_zhaocaibao")) {
            return context.getString(R.string.icons_zhaocaibao);
        } else if(name.equals("icons_wodebaozhang")) {
            return context.getString(R.string.icons_wodebaozhang);
        } else if(name.equals("icons_huiyuantequan")) {
            return context.getString(R.string.icons_huiyuantequan);
        } else if(name.equals("icons_xiangji")) {
            return context.getString(R.string.icons_xiangji);
        } else if(name.equals("icons_shoujitongxunlu")) {
            return context.getString(R.string.icons_shoujitongxunlu);
        } else if(name.equals("icons_liebiao2")) {
            return context.getString(R.string.icons_liebiao2);
        } else if(name.equals("icons_ditu")) {
            return context.getString(R.string.icons_ditu);
        } else if(name.equals("icons_fukuanma")) {
            return context.getString(R.string.icons_fukuanma);
        } else if(name.equals("icons_chengshifuwu")) {
            return context.getString(R.string.icons_chengshifuwu);
        } else if(name.equals("icons_qiche")) {
            return context.getString(R.string.icons_qiche);
        } else if(name.equals("icons_lijin")) {
            return context.getString(R.string.icons_lijin);
        } else if(name.equals("icons_huankuan")) {
            return context.getString(R.string.icons_huankuan);
        } else if(name.equals("icons_gongzi")) {
            return context.getString(R.string.icons_gongzi);
        } else if(name.equals("icons_zhifubaob")) {
            return context.getString(R.string.icons_zhifubaob);
        } else if(name.equals("icons_fuwuchuanga")) {
            return context.getString(R.string.icons_fuwuchuanga);
        } else if(name.equals("icons_tansuoa")) {
            return context.getString(R.string.icons_tansuoa);
        } else if(name.equals("icons_tansuob")) {
            return context.getString(R.string.icons_tansuob);
        } else if(name.equals("icons_fenxiang1")) {
            return context.getString(R.string.icons_fenxiang1);
        } else if(name.equals("icons_rili1")) {
            return context.getString(R.string.icons_rili1);
        } else if(name.equals("icons_guanyu")) {
            return context.getString(R.string.icons_guanyu);
        } else if(name.equals("icons_updata")) {
            return context.getString(R.string.icons_updata);
        } else if(name.equals("icons_jifen")) {
            return context.getString(R.string.icons_jifen);
        } else if(name.equals("icons_zuji")) {
            return context.getString(R.string.icons_zuji);
        } else if(name.equals("icons_xiazai")) {
            return context.getString(R.string.icons_xiazai);
        } else if(name.equals("icons_dianhua3")) {
            return context.getString(R.string.icons_dianhua3);
        } else if(name.equals("icons_jindianzi")) {
            return context.getString(R.string.icons_jindianzi);
        } else if(name.equals("icons_shengji")) {
            return context.getString(R.string.icons_shengji);
        } else if(name.equals("icons_qing")) {
            return context.getString(R.string.icons_qing);
        } else if(name.equals("icons_yin")) {
            return context.getString(R.string.icons_yin);
        } else if(name.equals("icons_tuichu1")) {
            return context.getString(R.string.icons_tuichu1);
        } else if(name.equals("icons_tabulation")) {
            return context.getString(R.string.icons_tabulation);
        } else if(name.equals("icons_kefu1")) {
            return context.getString(R.string.icons_kefu1);
        } else if(name.equals("icons_chongzhi1")) {
            return context.getString(R.string.icons_chongzhi1);
        } else if(name.equals("icons_shezhi1")) {
            return context.getString(R.string.icons_shezhi1);
        } else if(name.equals("icons_wangzhan")) {
            return context.getString(R.string.icons_wangzhan);
        } else if(name.equals("icons_guanfangrenzheng01")) {
            return context.getString(R.string.icons_guanfangrenzheng01);
        } else if(name.equals("icons_chongzhi2")) {
            return context.getString(R.string.icons_chongzhi2);
        } else if(name.equals("icons_4psd")) {
            return context.getString(R.string.icons_4psd);
        } else if(name.equals("icons_xinrenzhinan")) {
            return context.getString(R.string.icons_xinrenzhinan);
        } else if(name.equals("icons_yiduiyikefu")) {
            return context.getString(R.string.icons_yiduiyikefu);
        } else if(name.equals("icons_chongzhi3")) {
            return context.getString(R.string.icons_chongzhi3);
        } else if(name.equals("icons_shezhi2")) {
            return context.getString(R.string.icons_shezhi2);
        } else if(name.equals("icons_zhanghuzichan")) {
            return context.getString(R.string.icons_zhanghuzichan);
        } else if(name.equals("icons_zaixiankefu")) {
            return context.getString(R.string.icons_zaixiankefu);
        }else {
            // Context.getString(id) is defined as getResources().getString(id), so this line
            // returns exactly what the fa_adn branch returns. The fallback is therefore a real
            // resource text, never null, and it throws only if the context's resources lack fa_adn
            // itself.
            return context.getResources().getString(R.string.fa_adn);
        }
    }
}
