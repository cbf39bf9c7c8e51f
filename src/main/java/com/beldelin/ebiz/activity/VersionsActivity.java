/*
 * Shows the app version: the headline comes from the version string resource, and versionsTv shows
 * the versionName resource text followed by ElseUtil.getVersion(). The back button finishes the
 * activity.
 */
package com.beldelin.ebiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.util.ElseUtil;

public class VersionsActivity extends BaseActivity {

    @Bind(R.id.versions_tv)
    TextView versionsTv;
    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.submit_tv)
    TextView submitTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_versions);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        headlineText.setText(getString(R.string.version));
        // The field is assigned again with the versions_tv view found by findViewById, and
        // initData then writes to it.
        versionsTv = (TextView) findViewById(R.id.versions_tv);
    }

    @Override
    protected void initData() {
        // The label and version are joined with no separator, so any spacing must come from the
        // versionName resource.
        versionsTv.setText(getString(R.string.versionName) + ElseUtil.getVersion());
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {

    }

    @OnClick(R.id.back_ig)
    public void onClick() {
        finish();
    }
}
