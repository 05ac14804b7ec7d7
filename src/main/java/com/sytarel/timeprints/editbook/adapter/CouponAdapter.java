/*
 * Shows a list of coupons in a RecyclerView, choosing a card layout from each coupon's type and
 * filling it with the amount, the condition, the days left and the end date. getItemViewType
 * passes the coupon type to onCreateViewHolder, which inflates the free-order layout for type 2
 * and the spend-and-discount layout for every other type. onBindViewHolder then sets text, colours
 * and backgrounds by type and status, and uses daysBetween with the shared sdf pattern to turn the
 * coupon's end time into a days-left label. Row clicks go to the listener set through
 * setOnItemClickListener.
 */
package com.sytarel.timeprints.editbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.model.Coupon;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.MyHolder>
{
    private Context mContext;
    private List<Coupon> lists;
    private LayoutInflater mLayoutInflater;
    private MyItemClickListener mItemClickListener;
    /**
     * Shared by onBindViewHolder and daysBetween. Every coupon end time must match this pattern,
     * or parsing throws ParseException and the days-left text is skipped for that row.
     */
    SimpleDateFormat sdf =   new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
    /**
     * Looks up the five text views and the row root once for each inflated view, so binding does
     * no view lookups.
     */
    public static class MyHolder extends RecyclerView.ViewHolder
    {
        TextView
                tv_coupon_title,tv_coupon_money,
                tv_coupon_status,tv_coupon_validity;//有效期
        TextView tv_symbol;
        View convertView;

        public MyHolder(View view)
        {
            super(view);
            convertView = view;
            tv_coupon_title=(TextView)view.findViewById(R.id.tv_coupon_title);
            tv_coupon_money=(TextView)view.findViewById(R.id.tv_coupon_money);
            tv_coupon_status=(TextView)view.findViewById(R.id.tv_coupon_status);
            tv_coupon_validity=(TextView)view.findViewById(R.id.tv_coupon_validity);
            tv_symbol=(TextView) view.findViewById(R.id.tv_symbol);
        }
    }

    /**
     * Keeps the caller's list itself, not a copy, so the caller's later changes show once the
     * caller notifies the adapter.
     */
    public CouponAdapter(Context context, List lists)
    {
        this.mContext = context;
        this.lists = lists;
        mLayoutInflater = LayoutInflater.from(context);
    }
    /**
     * The coupon type is also the view type, so a recycled holder is only rebound to a coupon of
     * the same type.
     */
    @Override
    public int getItemViewType(int position) {
        return lists.get(position).getType();
    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyHolder myHolder=null;
        if (viewType == 1 || viewType == 3) {// 满减

            myHolder=new MyHolder(mLayoutInflater.inflate(R.layout.item_fragment_coupon_manjian, parent, false));
        } else
        if (viewType == 2) {// 免单
            myHolder=new MyHolder(mLayoutInflater.inflate(R.layout.item_fragment_coupon_miandan,parent,false));
        }else {// 满减
            myHolder=new MyHolder(mLayoutInflater.inflate(R.layout.item_fragment_coupon_manjian, parent, false));
        }
        return myHolder;
    }
    @Override
    public void onBindViewHolder(final MyHolder holder, int position)
    {

        // A new listener is set on each bind. It reads the position with getBindingAdapterPosition
        // when the click happens, so the reported position stays right after rows move.
        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null)
                    mItemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
            }
        });

        Coupon coupon=lists.get(position);
        int type=coupon.getType();
        // Types other than 1, 2 and 3 set no text or background here, so the row keeps what the
        // layout or an earlier bind left in it.
        switch (type){
            case 1:// 满减
                holder.tv_coupon_title.setText(""+coupon.getCouponPrice());
                // With a condition price of 100 and a coupon price of 20, the subtitle reads
                // 满100减20.
                holder.tv_coupon_money.setText("满"+coupon.getCouponConditionPrice()+"减"+coupon.getCouponPrice());
                //状态不同颜色显示不同
                if(coupon.getStatus()==0){//没使用
                    //使用背景图
                    holder.convertView.setBackgroundResource(R.drawable.coupon_minus);
                }else{
                    holder.convertView.setBackgroundResource(R.drawable.coupon_minus_expired);
                }
                break;
            case 2://免单券
                holder.tv_coupon_title.setText("免单券");
                holder.tv_coupon_money.setText("全场通用");

                // Only type 2 sets text colours, and it sets all four text views in both branches.
                // Because holders only return for the same type, a recycled type-2 row never keeps
                // the other status's colours.
                if(coupon.getStatus()==0){
                    holder.tv_coupon_title.setTextColor(mContext.getResources().getColor(R.color.CN16));
                    holder.tv_coupon_money.setTextColor(mContext.getResources().getColor(R.color.CN16));
                    holder.tv_coupon_status.setTextColor(mContext.getResources().getColor(R.color.CN17));
                    holder.tv_coupon_validity.setTextColor(mContext.getResources().getColor(R.color.CN17));
                    holder.convertView.setBackgroundResource(R.drawable.free);
                }else{
                    holder.tv_coupon_title.setTextColor(mContext.getResources().getColor(R.color.CN6));
                    holder.tv_coupon_money.setTextColor(mContext.getResources().getColor(R.color.CN6));
                    holder.tv_coupon_status.setTextColor(mContext.getResources().getColor(R.color.CN6));
                    holder.tv_coupon_validity.setTextColor(mContext.getResources().getColor(R.color.CN6));
                    holder.convertView.setBackgroundResource(R.drawable.free_expired);
                }
                break;
            case 3://任意订单可用
                holder.tv_coupon_title.setText(""+coupon.getCouponPrice());
                holder.tv_coupon_money.setText("任意订单均可用");

                if(coupon.getStatus()==0){//没使用
                    //使用背景图
                    holder.convertView.setBackgroundResource(R.drawable.coupon_minus);
                }else{
                    holder.convertView.setBackgroundResource(R.drawable.coupon_minus_expired);
                }

                break;

        }

        try {

            // Counts whole 24-hour spans, truncated toward zero. An end 2 days 5 hours away shows
            // 2 days. An end within the next 24 hours, or one passed less than 24 hours ago, gives
            // 0. Lower counts clear the status text.
            int count_days = daysBetween(new Date(), sdf.parse(coupon.getEndTime()));
            // A positive count shows the days-left text and zero shows the expiring-soon text.
            if(count_days>0){
                holder.tv_coupon_status.setText("还有" +count_days + "天过期");
            }else if(count_days==0){
                holder.tv_coupon_status.setText("即将过期");
            }else{
                holder.tv_coupon_status.setText("");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Takes the part before the first space, which is the yyyy-MM-dd date under the sdf
        // pattern. An end time with no space is shown whole.
        String[] time=coupon.getEndTime().split(" ");
        holder.tv_coupon_validity.setText("有效期至:"+time[0]);




    }
    @Override
    public int getItemCount()
    {
        return lists.size();
    }

    /**
     * Formats both dates with sdf and parses them back, which drops milliseconds. It then divides
     * the millisecond difference by 86,400,000, so partial days are truncated toward zero. An end
     * 36 hours ahead gives 129,600,000 / 86,400,000 = 1, and a second date earlier than the first
     * gives a negative count.
     */
    public int daysBetween(Date smdate,Date bdate) throws ParseException {
        //求出到期的天数
        Date s=sdf.parse( sdf.format(smdate));
        Date b=sdf.parse( sdf.format(bdate));
        Calendar cal = Calendar.getInstance();
        cal.setTime(s);
        long time1 = cal.getTimeInMillis();
        cal.setTime(b);
        long time2 = cal.getTimeInMillis();
        long between_days=(time2-time1)/(1000*3600*24);

        // The long count is converted through its decimal string. A value outside int range would
        // throw NumberFormatException, which the caller's ParseException handler does not catch.
        return Integer.parseInt(String.valueOf(between_days));
    }
    /**
     * Can be called before or after binding, because the click handler reads the field at click
     * time. Passing null turns click reporting off.
     */
    public void setOnItemClickListener(MyItemClickListener myItemClickListener)
    {
        this.mItemClickListener = myItemClickListener;
    }

    public interface MyItemClickListener
    {
        public void onItemClick(View view, int postion);
    }


}
