/*
 * Shows the messages of one type and lets the user delete them. initView sets the title and keeps
 * the launching intent; initData reads the type from its MsgType extra, sets up the list and loads
 * the first page, and the pull layout's load-more requests the next page. The shared messages list
 * is the one given to the adapter: loadMessages replaces it, loadMoreMessages appends to it, and
 * the delete and clear actions remove from it before notifying the adapter. Back, by button or
 * key, opens MessageCenterActivity and closes this screen.
 */
package com.beldelin.ebiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.adapter.MsgDetailAdapter;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.MsgDetail;
import com.beldelin.ebiz.entity.ReturnMsg;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.EbizDialog;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.view.PullToRefreshLayout;
import com.beldelin.ebiz.view.PullableRecyclerView;

import java.util.List;

/**
 * 消息中心列表详情
 */

public class MsgDetailActivity extends BaseActivity {

    @Bind(R.id.msg_list)
    PullableRecyclerView msgList;
    @Bind(R.id.msg_pull)
    PullToRefreshLayout msgPull;
    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.submit_tv)
    TextView submitTv;
    /**
     * initData reads this field, so it must be set by initView before initData runs.
     */
    private Intent intent;
    private MsgDetail msgDetail;
    /**
     * Message type from the MsgType extra, 0 when the extra is absent; it picks the path of every
     * load and clear request.
     */
    private int msgType;
    /**
     * Null until the first page arrives; the load-more and clear handlers check for null and
     * behave differently until then.
     */
    private List<MsgDetail.MessageListBean> messages = null;
    private MsgDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_msg_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        headlineText.setText(getString(R.string.message_center));
        submitTv.setText(getString(R.string.emptyMessage));
        intent = getIntent();
    }

    @Override
    protected void initData() {
        msgType = intent.getIntExtra("MsgType", 0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        msgList.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        msgList.setItemAnimator(new DefaultItemAnimator());

        loadMessages(msgType);

        msgPull.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            // Pulling down only closes the head again; only pull-up loading is handled.
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                pullToRefreshLayout.refreshFinish(0);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The number of messages held is sent as the paging size, for example 20 loaded
                // items send size 20; with no list yet it sends 0.
                loadMoreMessages(messages == null ? 0 : messages.size(), msgType, pullToRefreshLayout);
            }
        });
    }

    /**
     * 删除消息
     */
    private void deleteMessage(final int msgId, final int position) {
        // Deletes only after the user confirms. Cancel does nothing. position is the adapter index
        // at tap time; its message is removed once the server confirms.
        new EbizDialog(this, "确认删除？", new EbizDialog.ConfirmListener() {

            @Override
            public void confirm() {
                RequestParams params = new RequestParams();
                ElseUtil.printMsg(params.toString(), "删除单个商品");
                // The message is taken out at confirm time and removed later by identity, so if
                // the list changes during the request the removal still hits the confirmed message
                // and not whatever then sits at position.
                final MsgDetail.MessageListBean message = messages.get(position);
                // Sends the delete for this msgId to the msg/<id> path; the local list changes
                // only when the server answers success.
                BaseHttpUtil.successDelete(MsgDetailActivity.this, "msg/" + msgId,
                        "删除单个商品", new BaseHttpUtil.OnRequestSuccesstListener() {

                            @Override
                            public void onRequesSuccess(String t) {
                                EbizEntity entity = DataFactory.getInstanceByJson(EbizEntity.class, t);
                                if (entity.getStatus().equals("success")) {
                                    ReturnMsg returnMsg = DataFactory.getJsonEntityDate(entity.getData(), ReturnMsg.class);
                                    ElseUtil.showToast(context, returnMsg.getMessage());

                                    messages.remove(message);
                                    adapter.notifyDataSetChanged();
                                } else if (entity.getStatus().equals("failed")) {
                                    DataFactory.getJsonDateFailed(entity);
                                }
                            }
                        });
            }
        }, new EbizDialog.CancelListener() {

            @Override
            public void cancel() {

            }
        }).show();
    }

    private void clearAllMessages() {
        new EbizDialog(this, "确认删除？", new EbizDialog.ConfirmListener() {

            @Override
            public void confirm() {
                // Deletes every message of the current type on the server through
                // msg/type/<msgType>.
                BaseHttpUtil.successDelete(MsgDetailActivity.this, "msg/type/" + msgType,
                        "删除单个商品", new BaseHttpUtil.OnRequestSuccesstListener() {

                            @Override
                            public void onRequesSuccess(String t) {
                                EbizEntity entity = DataFactory.getInstanceByJson(EbizEntity.class, t);
                                if (entity.getStatus().equals("success")) {
                                    ReturnMsg returnMsg = DataFactory.getJsonEntityDate(entity.getData(), ReturnMsg.class);

                                    ElseUtil.showToast(context, returnMsg.getMessage());
                                    // messages is still null if the first page never loaded; then
                                    // there is nothing local to clear, and the adapter has not
                                    // been created either.
                                    if (messages != null) {
                                        messages.clear();//再这里清空所有消息
                                        adapter.notifyDataSetChanged();
                                    }
                                } else if (entity.getStatus().equals("failed")) {
                                    DataFactory.getJsonDateFailed(entity);
                                }
                            }
                        });
            }
        }, new EbizDialog.CancelListener() {

            @Override
            public void cancel() {

            }
        }).show();
    }

    @Override
    protected void initListener() {

    }


    /**
     * 上拉加载更多消息
     */
    private void loadMoreMessages(int size, int msgType, final PullToRefreshLayout pullToRefreshLayout) {
        RequestParams params = new RequestParams();
        // size carries the count of messages already shown; the first-page load sends 0.
        params.put("size", size);
        BaseHttpUtil.getSuccessAdapter(this, "msg/" + msgType, params,
                "请求消息", pullToRefreshLayout, new BaseHttpUtil.OnRequestSuccesstListener() {

                    @Override
                    public void onRequesSuccess(String t) {
                        EbizEntity entity = DataFactory.getInstanceByJson(EbizEntity.class, t);
                        if (entity.getStatus().equals("success")) {
                            // msgDetail is overwritten by each page, so it holds only the latest
                            // response, not the full list.
                            msgDetail = DataFactory.getJsonEntityDate(entity.getData(), MsgDetail.class);
                            if (messages == null) {
                                // No first page is held yet, so load it the same way the screen does on open.
                                loadMessages(MsgDetailActivity.this.msgType);
                            } else if (msgDetail.getMessageList().isEmpty()) {
                                ElseUtil.showToast(getString(R.string.noData));
                            } else {
                                List<MsgDetail.MessageListBean> messageLists = msgDetail.getMessageList();
                                // New items are appended to the same list object the adapter was
                                // built with, then the adapter is told to redraw.
                                messages.addAll(messageLists);

                                adapter.notifyDataSetChanged();
                            }

                        } else if (entity.getStatus().equals("failed")) {
                            DataFactory.getJsonDateFailed(entity);
                        }
                    }
                });

    }

    private void loadMessages(int msgType) {
        RequestParams params = new RequestParams();
        // The first page always asks with size 0, matching the value that load-more sends when
        // nothing is held.
        params.put("size", 0);
        ElseUtil.printMsg(params.toString(), "消息");
        BaseHttpUtil.getsuccess(this, "msg/" + msgType, params,
                "请求消息", new BaseHttpUtil.OnRequestSuccesstListener() {

                    @Override
                    public void onRequesSuccess(String t) {
                        EbizEntity entity = DataFactory.getInstanceByJson(EbizEntity.class, t);
                        if (entity.getStatus().equals("success")) {
                            msgDetail = DataFactory.getJsonEntityDate(entity.getData(), MsgDetail.class);
                            // The screen title is replaced by the heading from the response,
                            // overriding the text set in initView.
                            headlineText.setText(msgDetail.getMsgHeadTitle());

                            // Assigning here replaces any earlier list, and the same object is
                            // handed to the new adapter, which the delete, clear and append paths
                            // later edit in place.
                            messages = msgDetail.getMessageList();
                            adapter = new MsgDetailAdapter(messages, MsgDetailActivity.this);
                            // Short and long taps do the same thing: both open the delete
                            // confirmation for the tapped message.
                            adapter.setClickListener(new MsgDetailAdapter.OnRecyclerViewClickListener() {
                                @Override
                                public void onLongItemClick(View v, int pos) {
                                    // pos is looked up in messages at tap time; the message id and
                                    // position go on to deleteMessage.
                                    deleteMessage(messages.get(pos).getMsgID(), pos);//长按删除单个商品
                                }

                                @Override
                                public void onItemClick(View v, int pos) {
                                    deleteMessage(messages.get(pos).getMsgID(), pos);//短按删除单个商品
                                }
                            });
                            msgList.setAdapter(adapter);
                        } else if (entity.getStatus().equals("failed")) {
                            DataFactory.getJsonDateFailed(entity);
                        }
                    }
                });
    }

    @Override
    @OnClick({R.id.back_ig, R.id.submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ig:
                // Going back starts MessageCenterActivity with the user code rather than only
                // returning, so the center is shown again before this screen closes.
                ElseUtil.intentClass(MessageCenterActivity.class, this, ElseUtil.userCode());
                finish();
                break;
            case R.id.submit_tv:
                clearAllMessages();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled only on key down and is consumed by returning true, so the
        // default back handling does not also run; the result matches the back button.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            ElseUtil.intentClass(MessageCenterActivity.class, this, ElseUtil.userCode());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
