/*
 * Shows alarm messages in a RecyclerView, followed by one extra footer row that shows the
 * load-more state. getItemCount counts the footer and getItemViewType gives the last position to
 * it, so onCreateViewHolder and onBindViewHolder split rows into item and footer holders. Item
 * rows read an AlarmModel for the unread marker, title, device label and date and time. The footer
 * reads the shared mLoadMoreStatus. Callers replace the list with AddHeaderItem, append with
 * AddFooterItem and set the footer state with changeMoreStatus, and each of these triggers a full
 * refresh.
 */
package com.sysato.remoteAbroad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.databinding.ItemAlarmListBinding;
import com.sysato.remoteAbroad.databinding.LoadMoreFootviewLayoutBinding;
import com.sysato.remoteAbroad.model.AlarmModel;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class AlarmListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {


    /**
     * The three footer states that changeMoreStatus accepts and the footer binding switches on.
     */
    public static final int PULLUP_LOAD_MORE=0;

    public static final int LOADING_MORE=1;

    public static final int NO_LOAD_MORE=2;

    //上拉加载更多状态-默认为0
    private int mLoadMoreStatus=0;

    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Holds the caller's list object as given and does not copy it, so AddHeaderItem clears and
     * refills that same list.
     */
    private List<AlarmModel>mDatas;


    public AlarmListAdapter(Context context, List<AlarmModel>datas) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mDatas =datas ;
        // A null list becomes an empty one so that getItemCount and the add methods can run
        // without null checks; the footer then appears alone.
        if (datas == null) {
            mDatas = new ArrayList<>();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = mInflater.inflate(R.layout.item_alarm_list, parent, false);
            holder=new ItemViewHolder(view);
        }
        //如果是底部Footer的条目
        else if (viewType == TYPE_FOOTER) {
            View view = mInflater.inflate(R.layout.load_more_footview_layout, parent, false);
            holder=new FooterViewHolder(view);
        }

        return holder;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemAlarmListBinding binding;

        public ItemViewHolder(View view) {
            super(view);
            // bind returns the generated binding because the row layout is a data-binding layout;
            // the bind calls below rely on this.
            binding= DataBindingUtil.bind(view);
        }
    }


    //上拉加载更多
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        LoadMoreFootviewLayoutBinding binding;

        public FooterViewHolder(View view) {
            super(view);
            binding= DataBindingUtil.bind(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof  ItemViewHolder){
            ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
            // Safe to index because the footer takes the last position, so every item position is
            // below mDatas.size().
            AlarmModel data = mDatas.get(position);

            //报警信息 标题
            if (data.getIsRead()==0){
                itemViewHolder.binding.tvAlarm.setVisibility(View.VISIBLE);
            }else {
                itemViewHolder.binding.tvAlarm.setVisibility(View.INVISIBLE);
            }

            itemViewHolder.binding.setTitle(data.getTitle());
            // A nickname takes priority. Otherwise the product key picks a fixed model label, and
            // most labels accept both the plain key and its CHINA_ key. For example, an X1S or
            // CHINA_X1S key shows "A1". A null or unmatched key shows an empty string, which also
            // clears text left over from a recycled row.
            if (data.getNickName()!=null){
                itemViewHolder.binding.setContent(data.getNickName());
            }else {
                if (data.getProductKey()!=null&&(ProductKey.X1.key.equals(data.getProductKey())||ProductKey.CHINA_X1.key.equals(data.getProductKey())||ProductKey.X1_PRO_MOULD.key.equals(data.getProductKey())||ProductKey.CHINA_X1_PRO_MOULD.key.equals(data.getProductKey()))){
                    itemViewHolder.binding.setContent("X1 PRO");
                }else if (data.getProductKey()!=null&&(ProductKey.F4_PRO.key.equals(data.getProductKey())||ProductKey.CHINA_F4_PRO.key.equals(data.getProductKey()))){
                    itemViewHolder.binding.setContent("F4 PRO");
                }else if (data.getProductKey()!=null&&(ProductKey.CALCIUM.key.equals(data.getProductKey())||ProductKey.CHINA_CALCIUM.key.equals(data.getProductKey()))){
                    itemViewHolder.binding.setContent("FX-STP");
                }else if (data.getProductKey()!=null&&(ProductKey.X2S.key.equals(data.getProductKey())||ProductKey.CHINA_X2S.key.equals(data.getProductKey()))){
                    itemViewHolder.binding.setContent("X2S");
                }else if (data.getProductKey()!=null&&(ProductKey.X4_PRO.key.equals(data.getProductKey())||ProductKey.CHINA_X4_PRO.key.equals(data.getProductKey()))){
                    itemViewHolder.binding.setContent("X4 PRO");
                }else if (data.getProductKey()!=null&&(ProductKey.X4_S.key.equals(data.getProductKey())||ProductKey.CHINA_X4_S.key.equals(data.getProductKey()))){
                    itemViewHolder.binding.setContent("X4 S");
                }else if (data.getProductKey()!=null&&(ProductKey.X5_PRO.key.equals(data.getProductKey())||ProductKey.CHINA_X5_PRO.key.equals(data.getProductKey()))){
                    itemViewHolder.binding.setContent("X5 PRO");
                }else if (data.getProductKey()!=null&&(ProductKey.X5_S.key.equals(data.getProductKey())||ProductKey.CHINA_X5_S.key.equals(data.getProductKey()))){
                    itemViewHolder.binding.setContent("X5 S");
                }else if (data.getProductKey()!=null&&(ProductKey.DDP4.key.equals(data.getProductKey()))){
                    itemViewHolder.binding.setContent("DDP4");
                }else if (data.getProductKey()!=null&&(ProductKey.DDP4_PRO.key.equals(data.getProductKey()))){
                    itemViewHolder.binding.setContent("DDP4 PRO");
                }else if (data.getProductKey()!=null&&(ProductKey.DDP1_PRO.key.equals(data.getProductKey()))){
                    itemViewHolder.binding.setContent("DDP1 PRO");
                }else if (data.getProductKey()!=null&&(ProductKey.X2SR.key.equals(data.getProductKey())||ProductKey.CHINA_X2SR.key.equals(data.getProductKey()))){
                    itemViewHolder.binding.setContent("X2SR");
                }else if (data.getProductKey()!=null&&(ProductKey.X1S.key.equals(data.getProductKey())||ProductKey.CHINA_X1S.key.equals(data.getProductKey()))){
                    itemViewHolder.binding.setContent("A1");
                }else {

                    itemViewHolder.binding.setContent("");
                }

            }

            //报警 时间显示
            if (data.getCreateTime()>0) {
                // The split relies on the formatted stamp holding a date and a time separated by
                // one space: time[0] is the date and time[1] is the clock part.
                String dateTime = Utils.stampToDate(data.getCreateTime());
                String[] time = dateTime.split(" ");
                String currentDate = Utils.getDate();

                // A date equal to Utils.getDate() is replaced by the localized "today" string, and
                // older dates are shown as they are.
                if (time[0].equals(currentDate)) {
                    itemViewHolder.binding.setDate(mContext.getString(R.string.today));
                } else {
                    itemViewHolder.binding.setDate(time[0]);
                }

                itemViewHolder.binding.setTime(time[1]);


            } else {
                // A create time of zero or less blanks both fields, so a recycled holder does not
                // keep another alarm's time.
                itemViewHolder.binding.setDate("");
                itemViewHolder.binding.setTime("");
            }



        }else if (holder instanceof FooterViewHolder){
            FooterViewHolder footerViewHolder = (FooterViewHolder)holder;
            // The status is shared by the whole adapter rather than stored per row. Any other
            // value leaves the footer as it was last bound.
            switch (mLoadMoreStatus) {
                case PULLUP_LOAD_MORE:
                    //上拉加载更多
                    footerViewHolder.binding.tvLoadText.setText(mContext.getString(R.string.load_more));
                    //显示加载布局
                    footerViewHolder.binding.loadLayout.setVisibility(View.VISIBLE);
                    break;
                case LOADING_MORE:
                    //正在加载中
                    footerViewHolder.binding.tvLoadText.setText(mContext.getString(R.string.loading));
                    //显示加载布局
                    footerViewHolder.binding.loadLayout.setVisibility(View.VISIBLE);
                    break;
                case NO_LOAD_MORE:
                    //隐藏加载更多
                    footerViewHolder.binding.loadLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

        }

    }

    @Override
    public int getItemCount() {
        // The +1 is the footer row, so an empty list still yields one row. For example, 3 alarms
        // give a count of 4.
        return mDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. With 3 alarms, position 3 is the footer and positions 0
        // to 2 are items.
        if (position + 1 == getItemCount()) {
            //最后一个，应该加载Footer
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }


    //新加数据
    public void AddHeaderItem(List<AlarmModel> list) {
        // Replaces the contents in place, as for a refresh, and keeps the same list object.
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    //加载更多
    public void AddFooterItem( List<AlarmModel> misList){

        // Appends a further page after the existing items. The footer stays last because its
        // position is derived from the count.
        mDatas.addAll(misList);
        notifyDataSetChanged();
    }




   public void changeMoreStatus(int status){

       // notifyDataSetChanged rebinds every row, because the footer position has no separate
       // update here.
       mLoadMoreStatus=status;
       notifyDataSetChanged();
   }

    public void isRead(int position){
        // Sets only the model flag and does not notify, so the marker hides on the row's next
        // bind.
        mDatas.get(position).setIsRead(1);
    }

    public List<AlarmModel> getmDatas() {
        // Returns the live list, so changes to it show up in the adapter without a notify.
        return mDatas;
    }
}
