/*
 * Lists saved invoice records in a RecyclerView. Each row shows the postal address, title, contact
 * name and mobile, alias, and a checkbox for the default invoice. The holder constructor attaches
 * handlers that read the row's position at click time. The checkbox calls setDefaultInvoice.
 * Tapping the row opens InVoiceMsgActivity with the invoice id. The delete icon or a long press
 * calls deleteInvoice, which asks for confirmation first. Both request methods update the shared
 * invoices list on success, then call notifyDataSetChanged after either outcome, so every row is
 * redrawn from the list's data.
 */
package com.beldelin.ebiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.activity.InVoiceMsgActivity;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.InvoiceList;
import com.beldelin.ebiz.entity.ReturnMsg;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.EbizDialog;
import com.beldelin.ebiz.util.ElseUtil;

import java.util.List;

/**
 * 发票管理的适配器
 */
public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder> {
    private List<InvoiceList> invoices;
    private LayoutInflater inflater;
    private Context context;
    private OnRecyclerViewClickListener clickListener = null;

    public interface OnRecyclerViewClickListener {

    }

    public InvoiceAdapter( List<InvoiceList> invoices, Context context){
        this.invoices=invoices;
        inflater=LayoutInflater.from(context);
        this.context=context;
    }

    /**
     * A non-static inner class, so the click handlers can reach invoices, context and the
     * adapter's private request methods.
     */
    class InvoiceViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.invoiceAlias) TextView alias;
        @Bind(R.id.invoiceAliasName) TextView aliasName;
        @Bind(R.id.invoiceHeaders) TextView headers;
        @Bind(R.id.invoiceCompany) TextView company;
        @Bind(R.id.invoiceAds) TextView address;
        @Bind(R.id.invoiceLinkman) TextView linkman;
        @Bind(R.id.invoiceCheck) CheckBox checkBox;
        @Bind(R.id.invoiceOnCheck) RelativeLayout onCheckLayout;
        @Bind(R.id.invoice_delete)ImageView deleteButton;
        InvoiceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // getAdapterPosition is read when the click happens, not when the holder is created,
            // so a recycled holder acts on the item it currently shows.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //设为默认发票
                    setDefaultInvoice(invoices.get(getAdapterPosition()).getId(),getAdapterPosition());
                }
            });
            onCheckLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //地址发票修改详情
                    Intent intent=new Intent(context,InVoiceMsgActivity.class);
                    //发票ID
                    intent.putExtra("invoiceID",invoices.get(getAdapterPosition()).getId());
                    context.startActivity(intent);
                }
            });
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除地址发票
                    deleteInvoice(invoices.get(getAdapterPosition()).getId(),getAdapterPosition());
                }
            });
            // A long press on the row also starts deletion. Returning true consumes the event so
            // the normal click does not fire as well.
            onCheckLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    deleteInvoice(invoices.get(getAdapterPosition()).getId(),getAdapterPosition());
                    return true;
                }
            });
        }
    }
    @Override
    public InvoiceAdapter.InvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the layout params come from the
        // RecyclerView, which attaches the view itself.
        View view = inflater.inflate(R.layout.invoivce_item, parent ,false);
        InvoiceAdapter.InvoiceViewHolder viewHolder = new InvoiceAdapter.InvoiceViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(InvoiceAdapter.InvoiceViewHolder holder, int position) {
        holder.address.setText( invoices.get(position).getPostAddress());
        holder.company.setText( invoices.get(position).getTitle());
        holder.linkman.setText( invoices.get(position).getContactName()+" "+invoices.get(position).getMobile());
        holder.aliasName.setText( invoices.get(position).getAlias());
        // isPrimary is compared as the string "1". Both branches set the checkbox because holders
        // are reused across positions.
        if (invoices.get(position).getIsPrimary().equals("1")){
            holder.checkBox.setChecked(true);
        }else{
            holder.checkBox.setChecked(false);
        }
    }
    @Override
    public int getItemCount() {
        return invoices.size();
    }

    /**
     * 设置默认发票
     */
    private void setDefaultInvoice(int id ,final int position){
        BaseHttpUtil.success(context, "setDefaultEntityInvoice/"+id, "设置默认发票信息", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String msg) {
                EbizEntity entity= DataFactory.getInstanceByJson(EbizEntity.class,msg);
                if (entity.getStatus().equals("success")){
                    ReturnMsg returnMsg= DataFactory.getJsonEntityDate(entity.getData(), ReturnMsg.class);
                    ElseUtil.showToast(context,returnMsg.getMessage());
                    for (int i = 0; i <invoices.size() ; i++) {
                        if (i==position){
                            invoices.get(i).setIsPrimary("1");
                        }else {
                            invoices.get(i).setIsPrimary("0");
                        }
                    }
                }else if (entity.getStatus().equals("failed")){
                    DataFactory.getJsonDateFailed(entity);
                }
                // Runs after success and after failure alike. On failure, rebinding resets the
                // checkbox the user just toggled to the stored isPrimary value.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 删除发票信息
     * @param id 发票ID
     * @param position 列表中的位置
     */
    private void deleteInvoice(final int id , final int position){
        new EbizDialog(context, "确认删除？", new EbizDialog.ConfirmListener() {
            @Override
            public void confirm() {
                //确认删除
        final InvoiceList invoice = invoices.get(position);
        BaseHttpUtil.success(context, "deleteEntityInvoice/"+id, "删除发票信息", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String msg) {
                EbizEntity entity= DataFactory.getInstanceByJson(EbizEntity.class,msg);
                if (entity.getStatus().equals("success")){
                    ReturnMsg returnMsg= DataFactory.getJsonEntityDate(entity.getData(), ReturnMsg.class);
                    ElseUtil.showToast(context,returnMsg.getMessage());
                    // The item that was at the click-time position is removed, and the list
                    // shrinks by one.
                    invoices.remove(invoice);
                }else if (entity.getStatus().equals("failed")){
                    DataFactory.getJsonDateFailed(entity);
                }
                // Redraws the list after either outcome. After a successful delete, the remaining
                // rows shift up.
                notifyDataSetChanged();
            }
        });
            }
        }, new EbizDialog.CancelListener() {
            @Override
            public void cancel() {

            }
        }).show();

    }

}
