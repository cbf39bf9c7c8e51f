/*
 * Lets the user cancel one order: the reasons handed over by the caller fill a list, and the
 * chosen reason plus an optional note are sent as JSON to cancelOrder/<orderCode>. initView reads
 * the extras and then reuses the intent field as the exit intent to MainActivity. initData builds
 * parallel name and code lists and a default causeID. onClick turns the shown reason text back
 * into its code. Every exit path (success, back icon and back key) starts that same MainActivity
 * intent and finishes.
 */
package com.beldelin.ebiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.adapter.CancelAdapter;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.Reason;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CancelActicity extends BaseActivity {
    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.cancel_text)
    TextView cancelText;
    @Bind(R.id.cancel_list)
    RecyclerView cancelList;
    @Bind(R.id.cancel_edt)
    EditText cancelEdt;
    @Bind(R.id.cancel_button)
    Button cancelButton;
    @Bind(R.id.cancel_bz)
    TextView cancelBz;
    @Bind(R.id.cancel_line)
    View cancelLine;
    @Bind(R.id.submit_tv)
    TextView submitTv;
    /**
     * Request body fields; the map is kept across clicks, so entries from an earlier attempt stay
     * unless they are overwritten.
     */
    private HashMap<String, String> params;
    private List<Reason> causes;
    private String orderCode;
    /**
     * Parallel lists: index i of causeNames and of causeCodes comes from the same Reason.
     */
    private List<String> causeNames, causeCodes;
    private String title = "订单取消";
    private Gson gson = new Gson();
    /**
     * Holds the launch intent only during initView; afterwards it is the MainActivity intent used
     * on every exit.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and bindings are set before super.onCreate, so the bound fields are already
        // filled when the base class's creation code runs.
        setContentView(R.layout.activity_cancel);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        CloseActivityClass.activityList.add(this);
    }

    @Override
    protected void initView() {
        headlineText.setText(getString(R.string.cancelOrder));
        intent = getIntent();
        orderCode = intent.getStringExtra("orderCode");
        // Null when the caller passed no cause extra; initData then leaves the lists empty and
        // sets no causeID.
        causes = (List<Reason>) intent.getSerializableExtra("cause");
        // The incoming intent, with its extras, is set as an OK result before the field is reused
        // below.
        setResult(RESULT_OK, intent);

        intent = new Intent();
        intent.setClass(CancelActicity.this, MainActivity.class);
        intent.putExtra("index", 2020);
    }

    @Override
    protected void initData() {
        causeNames = new ArrayList<>();
        causeCodes = new ArrayList<>();
        params = new HashMap<>();
        if (causes != null) {
            for (int i = 0; i < causes.size(); i++) {
                causeNames.add(causes.get(i).getName());
                causeCodes.add(causes.get(i).getCode());
            }
            ElseUtil.printMsg(causeNames.toString() + "----" + orderCode, "取消原因");
            CancelAdapter adapter = new CancelAdapter(this, causes, cancelText);
            cancelList.setAdapter(adapter);
            // Assumes at least one reason; the first code is the default causeID, used when the
            // shown text matches no name.
            params.put("causeID", causeCodes.get(0));
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    @OnClick({R.id.cancel_button, R.id.back_ig})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_button:
                // The reason the user picked (shown in cancel_text) goes out as causeID.
                int picked = causeNames.indexOf(cancelText.getText().toString());
                // Example: names [A, B] with codes [c1, c2] and shown text B give picked 1 and
                // causeID c2. Unmatched text gives -1 and keeps the earlier causeID, and with
                // duplicate names the first match wins.
                if (picked >= 0) {
                    params.put("causeID", causeCodes.get(picked));
                }
                if (!ElseUtil.isEmpty(cancelEdt)) {
                    params.put("comments", cancelEdt.getText().toString().trim());
                }
                // The map becomes one JSON object, such as {"causeID":"c2","comments":"late"},
                // sent as the single form field cancel.
                String cancel = gson.toJson(params);
                RequestParams r = new RequestParams();
                r.put("cancel", cancel);
                ElseUtil.printMsg(r.toString(), "取消原因");
                BaseHttpUtil.getsuccess(context, "cancelOrder/" + orderCode, r, title
                        , new BaseHttpUtil.OnRequestSuccesstListener() {
                            @Override
                            public void onRequesSuccess(String json) {
                                EbizEntity msg = DataFactory.getInstanceByJson(EbizEntity.class, json);
                                // Statuses other than success and failed are ignored, leaving the
                                // user on this screen.
                                if (msg.getStatus().equals("success")) {
                                    startActivity(intent);
                                    finish();
                                } else if (msg.getStatus().equals("failed")) {
                                    DataFactory.getJsonDateFailed(msg);
                                }
                            }
                        });
                break;
            case R.id.back_ig:
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//点击返回按钮执行
        // Only the key-down of Back is consumed, so the default back handling never runs for it;
        // other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
