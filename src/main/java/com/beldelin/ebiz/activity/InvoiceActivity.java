/*
 * Shows the user's invoice list and opens the add-invoice screen from the top-right text. initData
 * sets up a vertical RecyclerView. The list itself is fetched from "baEntityInvoice/list" on every
 * onResume, including the first one after onCreate and each return from the add screen. A
 * "success" reply is parsed into InvoiceList items and shown through a fresh InvoiceAdapter, and a
 * "failed" reply is passed to DataFactory's failure handler.
 */
package com.beldelin.ebiz.activity;

import android.content.Intent;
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
import com.beldelin.ebiz.adapter.InvoiceAdapter;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.InvoiceList;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.DataFactory;

import java.util.List;

/**
 * 发票信息
 */
public class InvoiceActivity extends BaseActivity {
    @Bind(R.id.submit_tv)
    TextView submitTv;

    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.invoiceRecycler)
    RecyclerView invoiceRecycler;

    /**
     * Replaced as a whole on each successful load. It stays null until the first reply arrives.
     */
    private List<InvoiceList> invoiceList = null;            //发票列表list
    private InvoiceAdapter invoiceAdapter = null;            //发票列表adapter



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invoice);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        CloseActivityClass.activityList.add(this);
    }

    @Override
    protected void initView() {
        headlineText.setText(getString(R.string.invoice));
        submitTv.setText(getString(R.string.addInvoice));
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);                 //布局
        invoiceRecycler.setLayoutManager(linearLayoutManager);
        // 1 equals LinearLayoutManager.VERTICAL, so items stack top to bottom.
        linearLayoutManager.setOrientation(1);
        invoiceRecycler.setItemAnimator(new DefaultItemAnimator());



    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in initData makes the list refresh each time the screen comes
        // back to the front.
        loadInvoices();
    }

    @Override
    @OnClick({R.id.back_ig, R.id.submit_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ig:
                finish();
                break;
            // Opens InVoiceMsgActivity without finishing this screen, so returning triggers
            // onResume and a reload.
            case R.id.submit_tv:

                Intent inVoice = new Intent(context, InVoiceMsgActivity.class);
                context.startActivity(inVoice);

                break;


        }
    }

    private void loadInvoices() {
        BaseHttpUtil.getsuccess(InvoiceActivity.this, "baEntityInvoice/list", "查询发票信息列表", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String result) {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, result);

                // Only "success" and "failed" are handled. Any other status leaves the list as it
                // was.
                if (ebizEntity.getStatus().equals("success")) {

                    invoiceList = DataFactory.getJsonDate(ebizEntity.getData(), InvoiceList[].class);

                    // A new adapter is created for every load instead of updating the old one.
                    invoiceAdapter = new InvoiceAdapter(invoiceList,InvoiceActivity.this);
                    invoiceRecycler.setAdapter(invoiceAdapter);
                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);
                }

            }
        });
    }
}
