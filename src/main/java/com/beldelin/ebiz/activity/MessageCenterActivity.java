/*
 * Shows the message center list. After the layout is bound, initView sets the title and button
 * text, and initData gives the list a vertical layout manager. Each time the screen resumes,
 * loadMessages requests the message list and installs a new adapter built from the response. The
 * submit button triggers markAllRead, which reloads the list after a successful request; back
 * closes the screen.
 */
package com.beldelin.ebiz.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.adapter.MessageCenterAdapter;
import com.beldelin.ebiz.entity.CenterMsg;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.DataFactory;

import java.util.ArrayList;

/**
 * 消息中心
 */

public class MessageCenterActivity extends BaseActivity {

    @Bind(R.id.message_list)
    RecyclerView messageList;
    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.submit_tv)
    TextView submitTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so the annotated view fields are
        // already filled for anything run from there; the activity is also added to the shared
        // activity list in CloseActivityClass.
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        CloseActivityClass.activityList.add(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        headlineText.setText(getString(R.string.message_center));
        submitTv.setText(getString(R.string.readAll));
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        messageList.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置Item增加、移除动画
        messageList.setItemAnimator(new DefaultItemAnimator());
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, rather than only once at creation, refreshes the list every time the
        // screen comes back to the front.
        loadMessages();
    }

    @Override
    protected void initListener() {

    }

    @Override
    @OnClick({R.id.back_ig, R.id.submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ig:
                finish();
                break;
            case R.id.submit_tv:
                markAllRead(); //全部标记为已读
                break;
        }
    }

    //全部消息标记为 已读
    private void markAllRead() {
        BaseHttpUtil.success(this, "msg/readed", "标为已读", new BaseHttpUtil.OnRequestSuccesstListener() {

            @Override
            public void onRequesSuccess(String t) {
                EbizEntity entity = DataFactory.getInstanceByJson(EbizEntity.class, t);
                // Only the statuses success and failed are handled; any other status leaves the
                // list as it is.
                if (entity.getStatus().equals("success")) {
                    //更改菊花对话框开关为  否
                    BaseHttpUtil.setProgressDialogSwitch(false);
                    loadMessages();
                    //更改菊花对话框开关为 是
                    BaseHttpUtil.setProgressDialogSwitch(true);
                } else if (entity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(entity);
                }
            }
        });
    }

    private void loadMessages() {
        BaseHttpUtil.getsuccess(this, "msg", "请求消息", new BaseHttpUtil.OnRequestSuccesstListener() {

            @Override
            public void onRequesSuccess(String t) {
                EbizEntity entity = DataFactory.getInstanceByJson(EbizEntity.class, t);
                if (entity.getStatus().equals("success")) {
                    ArrayList<CenterMsg> list = DataFactory.getJsonDate(entity.getData(), CenterMsg[].class);
                    // Every successful load builds a fresh adapter from the new list and replaces
                    // the old one, so no earlier list is kept.
                    MessageCenterAdapter adapter = new MessageCenterAdapter(list, MessageCenterActivity.this);
                    messageList.setAdapter(adapter);
                } else if (entity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(entity);
                }
            }
        });
    }

}
