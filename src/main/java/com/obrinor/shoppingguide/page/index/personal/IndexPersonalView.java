/*
 * Defines what the personal page presenter may ask of its view: the host activity and the
 * individual widgets it reads or fills. IndexPersonalFragment implements it by returning its bound
 * fields, so each widget getter yields null before binding and after the view is destroyed.
 */
package com.obrinor.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface IndexPersonalView {
    /**
     * 得到宿主activity
     */
    Activity getHostActivity();

    TextView getTvPersonalSaveMoneyValue();

    LinearLayout getLinearPersonalUpdateOld();

    TextView getTvPersonalVersionNameOld();

    TextView getTvPersonalVersionNameNotificationOld();

    ImageView getImgPersonalUserLogo();

    TextView getTvPersonalLoginRegister();

    TextView getTvPersonalUserName();

    LinearLayout getLinearPersonalSaveMoneyBase();

    LinearLayout getLinearPersonalShare();

    TextView getTvPersonalVersionNameRemindOld();

    LinearLayout getLinearPersonalUpdatePro();

    LinearLayout getLinearVersionNamePro();

    TextView getTvPersonalVersionNameRemindPro();

    TextView getTvPersonalVersionNamePro();

    TextView getTvPersonalVersionNameNotificationPro();

    LinearLayout getLinearDownloadStatusPro();

    TextView getTvPersonalAppUpdateDownloadStatus();
}
