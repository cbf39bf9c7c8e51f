/*
 * Shows a list of AddressMsg entries, one row each with the address name, a composed address line
 * and the contact with mobile, plus per-row controls. The delete icon opens a confirmation dialog
 * and then sends an HTTP delete; on success the entry is removed from the list. The default
 * checkbox sends an HTTP request and, on success, marks only that entry as default. The select
 * checkbox writes 1 or -1 to the local address table and keeps StaticVariable's address id in
 * step. Tapping the row body opens RestaurantInformationActivity for that address.
 */
package com.beldelin.ebiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.activity.RestaurantInformationActivity;
import com.beldelin.ebiz.entity.AddressMsg;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.ReturnMsg;
import com.beldelin.ebiz.util.AddressInformationSQL;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.DatabaseContext;
import com.beldelin.ebiz.util.EbizDialog;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.StaticVariable;

import java.util.List;

public class ChangeAddressAdapter extends BaseAdapter {

    /**
     * Held by reference from the constructor, not copied. The delete and checkbox handlers change
     * these entries in place and then call notifyDataSetChanged, so the caller's list sees the
     * same changes.
     */
    private List<AddressMsg> addresses;

    private Context context;

    private LayoutInflater inflater;

    /**
     * Reassigned on every getView call. It refers only to the holder of the row being bound at
     * that moment.
     */
    private ViewHolder holder;

    /**
     * Built once over a DatabaseContext. The selection listener writes one value per address id to
     * it: 1 when selected, -1 when cleared.
     */
    private AddressInformationSQL addressSql;

    public ChangeAddressAdapter(List<AddressMsg> addresss, Context context) {
        this.addresses = addresss;
        this.context = context;
        inflater = LayoutInflater.from(context);
        DatabaseContext dbContext = new DatabaseContext(context);
        addressSql = new AddressInformationSQL(dbContext);
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the list index, so it changes for later rows once an entry is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Views are found once per inflated row and cached in its tag, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.change_item, null);
            holder.addressText = (TextView) convertView.findViewById(R.id.change_addess_tv);
            holder.selectLayout = (LinearLayout) convertView.findViewById(R.id.change_lect_liner);
            holder.phoneText = (TextView) convertView.findViewById(R.id.change_phone_tv);
            holder.storeText = (TextView) convertView.findViewById(R.id.change_store_tv);
            holder.radioCheck = (CheckBox) convertView.findViewById(R.id.chenge_radio);
            holder.defaultCheck = (CheckBox) convertView.findViewById(R.id.change_address_check);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.chenge_delete_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Listeners are attached again on every bind, replacing the old ones, so a recycled row
        // acts on its current final position.
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new EbizDialog(context, "是否删除地址", new EbizDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // The entry is looked up when the user confirms. The same object is later
                        // removed by identity with remove(Object), not by index.
                        final AddressMsg address = addresses.get(position);
                        // The request path is the fixed prefix followed by the address id.
                        BaseHttpUtil.successDelete(context, "aderssid/"+ address.getAddressID(), "删除地址", new BaseHttpUtil.OnRequestSuccesstListener() {
                            @Override
                            public void onRequesSuccess(String responseBody) {
                                EbizEntity entity = DataFactory.getInstanceByJson(EbizEntity.class, responseBody);
                                // Only "success" and "failed" are handled; any other status leaves
                                // the list unchanged.
                                if (entity.getStatus().equals("success")) {
                                    ReturnMsg returnMsg = DataFactory.getJsonEntityDate(entity.getData(), ReturnMsg.class);
                                    // The selection flag is set on the entry just before it is
                                    // dropped from the list.
                                    address.setaBoolean(true);
                                    ElseUtil.showToast(context, returnMsg.getMessage());
                                    // Removing and then notifying makes the list redraw without
                                    // the deleted row.
                                    addresses.remove(address);
                                    notifyDataSetChanged();
                                } else if (entity.getStatus().equals("failed")) {
                                    // The failure handling is left entirely to
                                    // DataFactory.getJsonDateFailed.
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
        });
        // Checking makes this row the only selected address: its flag is set, its local record is
        // updated with 1, StaticVariable gets its id, and every other row's flag is cleared.
        // Unchecking stores -1 in the local record, and in StaticVariable when it holds this row.
        holder.radioCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked == true) {
                    addresses.get(position).setaBoolean(true);
                    addressSql.update(addresses.get(position).getAddressID(), 1);
                    StaticVariable.setAddressid(addresses.get(position).getAddressID());
                    ElseUtil.printMsg("1", "执行了1炒作");
                    // Other entries are cleared only in memory; their database records are not
                    // written in this loop.
                    for (int i = 0; i < addresses.size(); i++) {
                        if (i != position) {
                            addresses.get(i).setaBoolean(false);
                            ElseUtil.printMsg("0", "执行了0炒作");
                        }
                    }
                } else {
                    addresses.get(position).setaBoolean(false);
                    if (StaticVariable.getAddressid() == addresses.get(position).getAddressID()) {
                        StaticVariable.setAddressid(-1);
                    }
                    addressSql.update(addresses.get(position).getAddressID(), -1);
                }
                // The redraw rebinds visible rows. Example: A is selected and the user checks B.
                // A's flag is cleared, and binding A calls setChecked(false) on its checkbox. A's
                // new listener then stores -1 for A. Rows that are not on screen are not rebound.
                notifyDataSetChanged();
            }
        });

        // A click listener, not a checked-change listener, is used here, so the setChecked call
        // during binding never sends this request.
        holder.defaultCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestParams params = new RequestParams();
                // The address id is sent both as a parameter and in the path.
                params.put("addressID",addresses.get(position).getAddressID());
                BaseHttpUtil.success(context, "address/"+ addresses.get(position).getAddressID(), params, "修改默认地址", new BaseHttpUtil.OnRequestSuccesstListener() {
                    @Override
                    public void onRequesSuccess(String responseBody) {
                        EbizEntity entity = DataFactory.getInstanceByJson(EbizEntity.class, responseBody);
                        // On success only this entry keeps booleanCheck, and every other entry is
                        // cleared. If the request fails, the next bind resets the box from the
                        // unchanged flag.
                        if (entity.getStatus().equals("success")) {
                            ReturnMsg returnMsg = DataFactory.getJsonEntityDate(entity.getData(), ReturnMsg.class);
                            addresses.get(position).setBooleanCheck(true);
                            ElseUtil.showToast(context, returnMsg.getMessage());
                            for (int i = 0; i < addresses.size(); i++) {
                                if (i != position) {
                                    addresses.get(i).setBooleanCheck(false);
                                }
                            }
                            notifyDataSetChanged();
                        } else if (entity.getStatus().equals("failed")) {
                            DataFactory.getJsonDateFailed(entity);
                        }
                    }
                });
            }
        });
        // States are set after the listeners are attached. If a recycled row's selection state
        // differs, setChecked fires the selection listener for this position, which updates the
        // database, and StaticVariable only when the row was the selected one.
        holder.defaultCheck.setChecked(addresses.get(position).isBooleanCheck());
        holder.radioCheck.setChecked(addresses.get(position).isaBoolean());
        holder.storeText.setText(addresses.get(position).getAddressName());
        String addressLine2 = addresses.get(position).getAddressLine2();
        // The region, county and city names are joined with no separator.
        String resionCountryCityString = addresses.get(position).getRegionName() + addresses.get(position).getCountyName() + addresses.get(position).getCityName();
        if (addressLine2.equals("null") || addressLine2.equals("")) {
            holder.addressText.setText(resionCountryCityString + addresses.get(position).getAddressLine1());
        } else {
            holder.addressText.setText(resionCountryCityString + addresses.get(position).getAddressLine1() + addressLine2);
        }
        // The contact name and mobile are joined with a single space.
        holder.phoneText.setText(addresses.get(position).getContactName() + " " + addresses.get(position).getMobile());
        holder.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address id, region code and city code travel as extras under these exact
                // keys.
                Intent intent = new Intent(context, RestaurantInformationActivity.class);
                intent.putExtra("informatin", addresses.get(position).getAddressID());
                intent.putExtra("regionCode", addresses.get(position).getRegionCode());
                intent.putExtra("cityCode", addresses.get(position).getCityCode());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Cached in each row view's tag by getView.
     */
    private static class ViewHolder {
        TextView storeText;
        TextView addressText;
        TextView phoneText;
        LinearLayout selectLayout;
        CheckBox radioCheck;
        CheckBox defaultCheck;
        ImageView deleteIcon;
    }
}
