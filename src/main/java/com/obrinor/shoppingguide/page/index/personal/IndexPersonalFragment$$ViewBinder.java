/*
 * Copies views from an inflated layout into the package-private view fields of
 * IndexPersonalFragment and clears them again. ButterKnife.bind(this, view) in the fragment's
 * onCreateView reaches bind with the root view as source, and ButterKnife.unbind in onDestroyView
 * reaches unbind. Each field is found by its layout id and cast to the field's declared type, so
 * the ids here must agree with the @Bind annotations and with the layout the fragment inflates.
 * bind and unbind cover the same 29 fields in the same order.
 */
package com.obrinor.shoppingguide.page.index.personal;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app681307.R;

/**
 * Typed on T rather than on the fragment class itself, so the same binder serves any subclass of
 * IndexPersonalFragment; ButterKnife finds it through the $$ViewBinder suffix on the class name.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each statement calls findRequiredView, which throws when the id is absent from source, then
   * castView, which throws when the view found is not of the field's type; the quoted field name
   * only appears in those error messages. A failure stops binding partway, leaving earlier fields
   * set and later ones untouched.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This is the bar that the fragment's scroll listener hands to ScrollTitleHelper on every
    // scroll change.
    target.linear_personal_title_base = finder.castView(finder.findRequiredView(source, R.id.on, "field 'linear_personal_title_base'"), R.id.on, "field 'linear_personal_title_base'");
    target.linear_personal_to_setting = finder.castView(finder.findRequiredView(source, R.id.oo, "field 'linear_personal_to_setting'"), R.id.oo, "field 'linear_personal_to_setting'");
    // Cast to NotifyingScrollView, the field's type; the fragment's scroll listener depends on it,
    // so the view with id u7 in the layout must be that widget and not a plain ScrollView.
    target.scrollPersonal = finder.castView(finder.findRequiredView(source, R.id.u7, "field 'scrollPersonal'"), R.id.u7, "field 'scrollPersonal'");
    target.img_personal_user_logo = finder.castView(finder.findRequiredView(source, R.id.fv, "field 'img_personal_user_logo'"), R.id.fv, "field 'img_personal_user_logo'");
    target.tv_personal_login_register = finder.castView(finder.findRequiredView(source, R.id.z7, "field 'tv_personal_login_register'"), R.id.z7, "field 'tv_personal_login_register'");
    target.tv_personal_user_name = finder.castView(finder.findRequiredView(source, R.id.z9, "field 'tv_personal_user_name'"), R.id.z9, "field 'tv_personal_user_name'");
    target.linear_personal_save_money_base = finder.castView(finder.findRequiredView(source, R.id.oj, "field 'linear_personal_save_money_base'"), R.id.oj, "field 'linear_personal_save_money_base'");
    target.tv_personal_save_money_value = finder.castView(finder.findRequiredView(source, R.id.z8, "field 'tv_personal_save_money_value'"), R.id.z8, "field 'tv_personal_save_money_value'");
    target.linearToMyOrder = finder.castView(finder.findRequiredView(source, R.id.qo, "field 'linearToMyOrder'"), R.id.qo, "field 'linearToMyOrder'");
    target.linearToMyCar = finder.castView(finder.findRequiredView(source, R.id.qn, "field 'linearToMyCar'"), R.id.qn, "field 'linearToMyCar'");
    target.linear_personal_favorite = finder.castView(finder.findRequiredView(source, R.id.of, "field 'linear_personal_favorite'"), R.id.of, "field 'linear_personal_favorite'");
    target.linearPersonalFoot = finder.castView(finder.findRequiredView(source, R.id.og, "field 'linearPersonalFoot'"), R.id.og, "field 'linearPersonalFoot'");
    target.linearPersonalSuggestion = finder.castView(finder.findRequiredView(source, R.id.om, "field 'linearPersonalSuggestion'"), R.id.om, "field 'linearPersonalSuggestion'");
    target.linearPersonalService = finder.castView(finder.findRequiredView(source, R.id.ok, "field 'linearPersonalService'"), R.id.ok, "field 'linearPersonalService'");
    target.linear_personal_help = finder.castView(finder.findRequiredView(source, R.id.oh, "field 'linear_personal_help'"), R.id.oh, "field 'linear_personal_help'");
    target.linearPersonalShare = finder.castView(finder.findRequiredView(source, R.id.ol, "field 'linearPersonalShare'"), R.id.ol, "field 'linearPersonalShare'");
    // Start of the Old update group: a row, a version-name container and three text views,
    // mirrored by the Pro group below with its own ids; the two rows lead to different presenter
    // checks.
    target.linearPersonalUpdateOld = finder.castView(finder.findRequiredView(source, R.id.op, "field 'linearPersonalUpdateOld'"), R.id.op, "field 'linearPersonalUpdateOld'");
    target.linearVersionNameOld = finder.castView(finder.findRequiredView(source, R.id.r8, "field 'linearVersionNameOld'"), R.id.r8, "field 'linearVersionNameOld'");
    target.tvPersonalVersionNameRemindOld = finder.castView(finder.findRequiredView(source, R.id.zd, "field 'tvPersonalVersionNameRemindOld'"), R.id.zd, "field 'tvPersonalVersionNameRemindOld'");
    target.tvPersonalVersionNameOld = finder.castView(finder.findRequiredView(source, R.id.zb, "field 'tvPersonalVersionNameOld'"), R.id.zb, "field 'tvPersonalVersionNameOld'");
    target.tvPersonalVersionNameNotificationOld = finder.castView(finder.findRequiredView(source, R.id.z_, "field 'tvPersonalVersionNameNotificationOld'"), R.id.z_, "field 'tvPersonalVersionNameNotificationOld'");
    target.linearPersonalUpdatePro = finder.castView(finder.findRequiredView(source, R.id.oq, "field 'linearPersonalUpdatePro'"), R.id.oq, "field 'linearPersonalUpdatePro'");
    target.linearVersionNamePro = finder.castView(finder.findRequiredView(source, R.id.r9, "field 'linearVersionNamePro'"), R.id.r9, "field 'linearVersionNamePro'");
    target.tvPersonalVersionNameRemindPro = finder.castView(finder.findRequiredView(source, R.id.ze, "field 'tvPersonalVersionNameRemindPro'"), R.id.ze, "field 'tvPersonalVersionNameRemindPro'");
    target.tvPersonalVersionNamePro = finder.castView(finder.findRequiredView(source, R.id.zc, "field 'tvPersonalVersionNamePro'"), R.id.zc, "field 'tvPersonalVersionNamePro'");
    target.tvPersonalVersionNameNotificationPro = finder.castView(finder.findRequiredView(source, R.id.za, "field 'tvPersonalVersionNameNotificationPro'"), R.id.za, "field 'tvPersonalVersionNameNotificationPro'");
    // The download status container and its text have no counterpart in the Old group.
    target.linearDownloadStatusPro = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'linearDownloadStatusPro'"), R.id.lv, "field 'linearDownloadStatusPro'");
    target.tv_personal_app_update_download_status = finder.castView(finder.findRequiredView(source, R.id.z5, "field 'tv_personal_app_update_download_status'"), R.id.z5, "field 'tv_personal_app_update_download_status'");
    target.linearPersonalAboutUs = finder.castView(finder.findRequiredView(source, R.id.oc, "field 'linearPersonalAboutUs'"), R.id.oc, "field 'linearPersonalAboutUs'");
  }

  /**
   * Sets each field that bind assigned back to null, so the fragment stops referencing the
   * destroyed view tree; a field added to bind but not here would keep its old view after
   * onDestroyView.
   */
  @Override
  public void unbind(T target) {
    target.linear_personal_title_base = null;
    target.linear_personal_to_setting = null;
    target.scrollPersonal = null;
    target.img_personal_user_logo = null;
    target.tv_personal_login_register = null;
    target.tv_personal_user_name = null;
    target.linear_personal_save_money_base = null;
    target.tv_personal_save_money_value = null;
    target.linearToMyOrder = null;
    target.linearToMyCar = null;
    target.linear_personal_favorite = null;
    target.linearPersonalFoot = null;
    target.linearPersonalSuggestion = null;
    target.linearPersonalService = null;
    target.linear_personal_help = null;
    target.linearPersonalShare = null;
    target.linearPersonalUpdateOld = null;
    target.linearVersionNameOld = null;
    target.tvPersonalVersionNameRemindOld = null;
    target.tvPersonalVersionNameOld = null;
    target.tvPersonalVersionNameNotificationOld = null;
    target.linearPersonalUpdatePro = null;
    target.linearVersionNamePro = null;
    target.tvPersonalVersionNameRemindPro = null;
    target.tvPersonalVersionNamePro = null;
    target.tvPersonalVersionNameNotificationPro = null;
    target.linearDownloadStatusPro = null;
    target.tv_personal_app_update_download_status = null;
    target.linearPersonalAboutUs = null;
  }
}
