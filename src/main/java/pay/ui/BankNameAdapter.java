/*
 * Feeds a grid of bank names and highlights at most one of them. BankPickerPopup builds one
 * adapter per grid, with the index of the current bank or -1 when that grid has no selection.
 * getView recycles row views through a ViewHolder that keeps each row's original background and
 * text colors. That way a recycled row that once held the highlight can be reset.
 */
package pay.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlavel.intelligencea.R;

import java.util.List;

public class BankNameAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> bankNames;
    /**
     * Fixed for the adapter's lifetime; -1 or any value outside 0 to getCount()-1 highlights
     * nothing.
     */
    private int selectedIndex;

    public BankNameAdapter(Context context, List<String> bankNames, int selectedIndex) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.bankNames = bankNames;
        this.selectedIndex = selectedIndex;
    }

    public List<String> getBankNames() {
        return bankNames;
    }

    @Override
    public int getCount() {
        return bankNames.size();
    }

    @Override
    public Object getItem(int i) {
        return bankNames.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.common_person_bind_bank_list_item, null);
            holder.layout = (RelativeLayout) view.findViewById(R.id.commonPersonBindBankItemLayout);
            holder.name = (TextView) view.findViewById(R.id.textCommonPersonBindBankItem);
            // Captured once, right after inflation and before any highlight is applied, so these
            // are the item layout's own styles.
            holder.defaultBackground = holder.layout.getBackground();
            holder.defaultTextColors = holder.name.getTextColors();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Only the row at selectedIndex is restyled. The other rows get back the styling from the
        // item layout.
        if (i == selectedIndex) {
            holder.layout.setBackgroundResource(R.drawable.pay_amount_btn_selected);
            holder.name.setTextColor(context.getResources().getColor(R.color.text_orange));
        } else {
            holder.layout.setBackgroundDrawable(holder.defaultBackground);
            holder.name.setTextColor(holder.defaultTextColors);
        }
        holder.name.setText(bankNames.get(i));
        return view;
    }

    class ViewHolder {
        RelativeLayout layout;
        TextView name;
        Drawable defaultBackground;
        ColorStateList defaultTextColors;
    }
}
