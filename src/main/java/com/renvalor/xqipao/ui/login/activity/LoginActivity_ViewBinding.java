/*
 * Binds LoginActivity's view fields to views found under a root view and routes seven clicks to
 * LoginActivity.onClick. unbind undoes this. The constructor looks up each view by id and casts it
 * into the matching field. For the clickable views, it also keeps the view in a view… field and
 * attaches a listener that forwards to onClick. unbind clears the activity's fields and then
 * detaches those listeners. The one-argument constructor uses the window's decor view as the root,
 * so it needs setContentView to have already run.
 */
package com.renvalor.xqipao.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lnkj.renvalor.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind, and a second unbind throws.
   */
  private LoginActivity target;

  /**
   * Each of these seven fields keeps a clickable view so unbind can remove its listener.
   */
  private View view2131296729;

  private View view2131297585;

  private View view2131297472;

  private View view2131296814;

  private View view2131296773;

  private View view2131297368;

  private View view2131297471;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id isn't under the root. A layout
    // missing any bound id makes binding fail at once.
    view = Utils.findRequiredView(source, R.id.tv_login_text, "field 'tvLoginText' and method 'onClick'");
    target.tvLoginText = Utils.castView(view, R.id.tv_login_text, "field 'tvLoginText'", TextView.class);
    view2131297472 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick. All seven
    // clickable views share this single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_text, "field 'tvCodeText' and method 'onClick'");
    target.tvCodeText = Utils.castView(view, R.id.tv_code_text, "field 'tvCodeText'", TextView.class);
    view2131297368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only looked up and cast into their fields.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2131297585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131297471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "field 'llAgreement' and method 'onClick'");
    target.llAgreement = Utils.castView(view, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOtherLogin = Utils.findRequiredViewAsType(source, R.id.tv_other_login, "field 'tvOtherLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onClick'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'onClick'");
    target.ivWeixin = Utils.castView(view, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against unbinding twice. The target is read before being cleared so the fields below
    // can still be reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views that no longer exist.
    target.tvLoginText = null;
    target.tvCodeText = null;
    target.ivUser = null;
    target.edPhone = null;
    target.ivCode = null;
    target.edPassword = null;
    target.tvSendCode = null;
    target.rlCode = null;
    target.tvLogin = null;
    target.llAgreement = null;
    target.tvOtherLogin = null;
    target.ivQq = null;
    target.ivWeixin = null;

    // Each anonymous listener holds the target, so removing the listeners cuts the views' last
    // references back to the activity.
    view2131297472.setOnClickListener(null);
    view2131297472 = null;
    view2131297368.setOnClickListener(null);
    view2131297368 = null;
    view2131297585.setOnClickListener(null);
    view2131297585 = null;
    view2131297471.setOnClickListener(null);
    view2131297471 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
  }
}
