/*
 * Binds the login screen's views to its fields and routes their clicks, as ButterKnife's generated
 * injector. inject looks up each view by id in source, casts it into the matching field on the
 * target, and for clickable views installs a listener that forwards the tapped View to
 * target.onViewClicked, which then dispatches on the view id. reset clears the same fields so the
 * activity no longer holds views once they are released.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

public class LoginOtherActivity$$ViewInjector
{
    /**
     * findRequiredView throws rather than returning null when an id is missing from the layout.
     * The quoted string names the field or method that needed the view, so the error points at it.
     * This must run after the layout is set, or every lookup fails.
     */
    public static void inject(ButterKnife.Finder finder, final LoginOtherActivity target, Object source)
    {
        target.usename = (EditText) finder.findRequiredView(source, R.id.usename, "field \'usename\'");
        target.password = (EditText) finder.findRequiredView(source, R.id.password, "field \'password\'");
        // A view that is both a field and a click target is fetched once, then stored and wired,
        // so the field and the listener share the same instance.
        View viewgetcodeText = finder.findRequiredView(source, R.id.getcode_text, "field \'getcodeText\' and method \'onViewClicked\'");
        target.getcodeText = (TextView) viewgetcodeText;
        viewgetcodeText.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        View viewruleText = finder.findRequiredView(source, R.id.rule_text, "field \'ruleText\' and method \'onViewClicked\'");
        target.ruleText = (TextView) viewruleText;
        viewruleText.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        View viewreLogin = finder.findRequiredView(source, R.id.re_login, "field \'reLogin\' and method \'onViewClicked\'");
        target.reLogin = (RelativeLayout) viewreLogin;
        viewreLogin.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        View viewwxLogin = finder.findRequiredView(source, R.id.wx_login, "field \'wxLogin\' and method \'onViewClicked\'");
        target.wxLogin = (ImageView) viewwxLogin;
        viewwxLogin.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        View viewrule1Text = finder.findRequiredView(source, R.id.rule1_text, "field \'rule1Text\' and method \'onViewClicked\'");
        target.rule1Text = (TextView) viewrule1Text;
        viewrule1Text.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        // ruleImage and getCodeState are only assigned, with no listener, because they are changed
        // in code rather than tapped.
        target.ruleImage = (ImageView) finder.findRequiredView(source, R.id.rule_image, "field \'ruleImage\'");
        View viewruleRe = finder.findRequiredView(source, R.id.rule_re, "field \'ruleRe\' and method \'onViewClicked\'");
        target.ruleRe = (RelativeLayout) viewruleRe;
        viewruleRe.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        target.getCodeState = (TextView) finder.findRequiredView(source, R.id.getCodeState, "field \'getCodeState\'");
        View viewnextRe = finder.findRequiredView(source, R.id.next_re, "field \'nextRe\' and method \'onViewClicked\'");
        target.nextRe = (RelativeLayout) viewnextRe;
        viewnextRe.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        // login_ll is wired for clicks but has no field, which is why reset leaves it alone.
        View viewloginLl = finder.findRequiredView(source, R.id.login_ll, "method \'onViewClicked\'");
        viewloginLl.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Nulls every field that inject assigned. Listeners already set stay on the views.
     */
    public static void reset(LoginOtherActivity target)
    {
        target.usename = null;
        target.password = null;
        target.getcodeText = null;
        target.ruleText = null;
        target.reLogin = null;
        target.wxLogin = null;
        target.rule1Text = null;
        target.ruleImage = null;
        target.ruleRe = null;
        target.getCodeState = null;
        target.nextRe = null;
    }
}
