/*
 * Collects the fourteen required views of the activity_add_address layout under a RelativeLayout
 * root: a MyTitle, five EditText inputs, a MySwitch, six row containers and a TextView. Both
 * inflate overloads converge on bind, which resolves the ids one after another and passes them in
 * the same order to the private constructor. A missing id stops the chain at that point and
 * becomes a NullPointerException naming the id, so no binding with null fields can be built.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.MySwitch;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class ActivityAddAddressBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTitle addAddressTitle;

  @NonNull
  public final EditText etAddAddress;

  @NonNull
  public final EditText etAddAddressDetail;

  @NonNull
  public final EditText etAddEmail;

  @NonNull
  public final EditText etAddName;

  @NonNull
  public final EditText etAddPhone;

  @NonNull
  public final MySwitch messageSwitch;

  @NonNull
  public final LinearLayout rlActivityAddAddressChoose;

  /**
   * Unlike the other rlActivityAddAddress fields, which are LinearLayouts, this one is a
   * RelativeLayout. Each field type must match the view class in the layout, because bind assigns
   * the lookup result to that type and a mismatch throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlActivityAddAddressDefault;

  @NonNull
  public final LinearLayout rlActivityAddAddressDetail;

  @NonNull
  public final LinearLayout rlActivityAddAddressEmail;

  @NonNull
  public final LinearLayout rlActivityAddAddressName;

  @NonNull
  public final LinearLayout rlActivityAddAddressPhone;

  @NonNull
  public final TextView tvSave;

  /**
   * Parameter order mirrors the field order, and bind must pass its fifteen arguments in exactly
   * this order; since most of them share a type, a swap would still compile but would bind the
   * wrong view.
   */
  private ActivityAddAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTitle addAddressTitle, @NonNull EditText etAddAddress,
      @NonNull EditText etAddAddressDetail, @NonNull EditText etAddEmail,
      @NonNull EditText etAddName, @NonNull EditText etAddPhone, @NonNull MySwitch messageSwitch,
      @NonNull LinearLayout rlActivityAddAddressChoose,
      @NonNull RelativeLayout rlActivityAddAddressDefault,
      @NonNull LinearLayout rlActivityAddAddressDetail,
      @NonNull LinearLayout rlActivityAddAddressEmail,
      @NonNull LinearLayout rlActivityAddAddressName,
      @NonNull LinearLayout rlActivityAddAddressPhone, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.addAddressTitle = addAddressTitle;
    this.etAddAddress = etAddAddress;
    this.etAddAddressDetail = etAddAddressDetail;
    this.etAddEmail = etAddEmail;
    this.etAddName = etAddName;
    this.etAddPhone = etAddPhone;
    this.messageSwitch = messageSwitch;
    this.rlActivityAddAddressChoose = rlActivityAddAddressChoose;
    this.rlActivityAddAddressDefault = rlActivityAddAddressDefault;
    this.rlActivityAddAddressDetail = rlActivityAddAddressDetail;
    this.rlActivityAddAddressEmail = rlActivityAddAddressEmail;
    this.rlActivityAddAddressName = rlActivityAddAddressName;
    this.rlActivityAddAddressPhone = rlActivityAddAddressPhone;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here; the adding happens below, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Each lookup is checked before the next one runs, so only the first missing view is
      // reported even if several are absent.
      id = R.id.add_address_title;
      MyTitle addAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addAddressTitle == null) {
        break missingId;
      }

      id = R.id.et_add_address;
      EditText etAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddAddress == null) {
        break missingId;
      }

      id = R.id.et_add_address_detail;
      EditText etAddAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (etAddAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_add_email;
      EditText etAddEmail = ViewBindings.findChildViewById(rootView, id);
      if (etAddEmail == null) {
        break missingId;
      }

      id = R.id.et_add_name;
      EditText etAddName = ViewBindings.findChildViewById(rootView, id);
      if (etAddName == null) {
        break missingId;
      }

      id = R.id.et_add_phone;
      EditText etAddPhone = ViewBindings.findChildViewById(rootView, id);
      if (etAddPhone == null) {
        break missingId;
      }

      id = R.id.message_switch;
      MySwitch messageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (messageSwitch == null) {
        break missingId;
      }

      id = R.id.rl_activity_add_address_choose;
      LinearLayout rlActivityAddAddressChoose = ViewBindings.findChildViewById(rootView, id);
      if (rlActivityAddAddressChoose == null) {
        break missingId;
      }

      id = R.id.rl_activity_add_address_default;
      RelativeLayout rlActivityAddAddressDefault = ViewBindings.findChildViewById(rootView, id);
      if (rlActivityAddAddressDefault == null) {
        break missingId;
      }

      id = R.id.rl_activity_add_address_detail;
      LinearLayout rlActivityAddAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlActivityAddAddressDetail == null) {
        break missingId;
      }

      id = R.id.rl_activity_add_address_email;
      LinearLayout rlActivityAddAddressEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlActivityAddAddressEmail == null) {
        break missingId;
      }

      id = R.id.rl_activity_add_address_name;
      LinearLayout rlActivityAddAddressName = ViewBindings.findChildViewById(rootView, id);
      if (rlActivityAddAddressName == null) {
        break missingId;
      }

      id = R.id.rl_activity_add_address_phone;
      LinearLayout rlActivityAddAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlActivityAddAddressPhone == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views; the root cast fails with
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityAddAddressBinding((RelativeLayout) rootView, addAddressTitle, etAddAddress,
          etAddAddressDetail, etAddEmail, etAddName, etAddPhone, messageSwitch,
          rlActivityAddAddressChoose, rlActivityAddAddressDefault, rlActivityAddAddressDetail,
          rlActivityAddAddressEmail, rlActivityAddAddressName, rlActivityAddAddressPhone, tvSave);
    }
    // id holds the last value assigned before the break. If et_add_email is absent, the title,
    // address and address detail lookups succeed, id is R.id.et_add_email, and its resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
