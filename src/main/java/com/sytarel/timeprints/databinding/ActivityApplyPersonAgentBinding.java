/*
 * Binds the activity_apply_person_agent layout, whose root is a LinearLayout. bind finds three
 * child views and wraps each in an ItemAgentAwardBinding, then finds a button and a MyTitle. If
 * any of the five IDs is absent, it throws naming the first one. Both inflate overloads end in
 * bind, so an instance always has all five members set.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class ActivityApplyPersonAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * agent1 to agent3 are nested bindings rather than raw views, so their inner children are
   * reached through these fields.
   */
  @NonNull
  public final ItemAgentAwardBinding agent1;

  @NonNull
  public final ItemAgentAwardBinding agent2;

  @NonNull
  public final ItemAgentAwardBinding agent3;

  @NonNull
  public final AppCompatButton btnSubmitPay;

  @NonNull
  public final MyTitle mtTitle;

  /**
   * Private, so only bind can create an instance, and only after every lookup has succeeded.
   */
  private ActivityApplyPersonAgentBinding(@NonNull LinearLayout rootView,
      @NonNull ItemAgentAwardBinding agent1, @NonNull ItemAgentAwardBinding agent2,
      @NonNull ItemAgentAwardBinding agent3, @NonNull AppCompatButton btnSubmitPay,
      @NonNull MyTitle mtTitle) {
    this.rootView = rootView;
    this.agent1 = agent1;
    this.agent2 = agent2;
    this.agent3 = agent3;
    this.btnSubmitPay = btnSubmitPay;
    this.mtTitle = mtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyPersonAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyPersonAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets this layout's root. When a parent is given, it
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_apply_person_agent, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyPersonAgentBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the throw below can name whichever one was missing.
    int id;
    missingId: {
      id = R.id.agent1;
      // Typed as a plain View, because only presence is checked here. The nested binding is built
      // from it on the next step.
      View agent1 = ViewBindings.findChildViewById(rootView, id);
      if (agent1 == null) {
        break missingId;
      }
      // Each nested bind runs right after its own lookup and before the next ID is checked.
      // Nothing here catches a failure from it, so such a failure leaves this method unchanged.
      ItemAgentAwardBinding binding_agent1 = ItemAgentAwardBinding.bind(agent1);

      id = R.id.agent2;
      View agent2 = ViewBindings.findChildViewById(rootView, id);
      if (agent2 == null) {
        break missingId;
      }
      ItemAgentAwardBinding binding_agent2 = ItemAgentAwardBinding.bind(agent2);

      id = R.id.agent3;
      View agent3 = ViewBindings.findChildViewById(rootView, id);
      if (agent3 == null) {
        break missingId;
      }
      ItemAgentAwardBinding binding_agent3 = ItemAgentAwardBinding.bind(agent3);

      id = R.id.btn_submit_pay;
      AppCompatButton btnSubmitPay = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPay == null) {
        break missingId;
      }

      id = R.id.mt_title;
      MyTitle mtTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtTitle == null) {
        break missingId;
      }

      // Assumes the root view is a LinearLayout; any other root type throws ClassCastException.
      return new ActivityApplyPersonAgentBinding((LinearLayout) rootView, binding_agent1,
          binding_agent2, binding_agent3, btnSubmitPay, mtTitle);
    }
    // Example: if agent1 and agent2 exist but agent3 does not, id is R.id.agent3 here, and that
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
