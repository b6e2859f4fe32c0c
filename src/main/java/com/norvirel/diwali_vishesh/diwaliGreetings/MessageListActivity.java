/*
 * Lists messages loaded from the app database and, when one is tapped, opens ImageActivity with
 * that message's header as "txtpos" and the fixed folder name "dipavali". The database helper is
 * fetched as a shared instance and opened before getdatabyheader is called. The same list object
 * feeds both QuoteListAdapter and the click handler.
 */
package com.norvirel.diwali_vishesh.diwaliGreetings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvirel.diwali_vishesh.Adapter.QuoteListAdapter;
import com.norvirel.diwali_vishesh.DatabaseHelper.DatabaseAccess;
import com.norvirel.diwali_vishesh.R;

import java.util.ArrayList;

public class MessageListActivity extends Activity {
  private ListView              datalist;

  Toolbar toolbar;
  private TextView toolbar_title;

  String folder_name;
  String header_name;

  @Override
  protected void onCreate( Bundle savedInstanceState ) {
    super.onCreate( savedInstanceState );
    setContentView( R.layout.activity_colorlist );
    datalist = (ListView) findViewById( R.id.colorlist );

  // Every message leads to this one image folder; only the header passed as "txtpos" differs
  // between taps.
  folder_name = "dipavali";

    toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
    toolbar_title.setText("आपला मेसेज निवडा");

    DatabaseAccess databaseAccess = DatabaseAccess.getInstance(MessageListActivity.this);
    databaseAccess.open();
    // Declared final so that the anonymous click listener below can capture it.
    final ArrayList < DataHelper> dataList = databaseAccess.getdatabyheader();

    QuoteListAdapter dataadapter = new QuoteListAdapter(MessageListActivity.this, dataList);
    datalist.setAdapter(dataadapter);

    datalist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView< ? > parent, View view, int position, long id) {

        // position is used directly as an index into dataList, which matches the tapped row only
        // while QuoteListAdapter shows the entries in list order.
        DataHelper dataHelper = dataList.get(position);
        String header = dataHelper.header;
        System.out.println("header"+header);


        Intent intent = new Intent( MessageListActivity.this, ImageActivity.class );
        intent.putExtra("txtpos",header);
        intent.putExtra( "folder_name", folder_name );
        MessageListActivity.this.startActivity( intent );
      }
    });
  }
}
