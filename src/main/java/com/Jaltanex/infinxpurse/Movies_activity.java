/*
 * Lists eight fixed city names and opens a Google mobile movies search for the city that is
 * tapped. initList fills CityList before the adapter is built, and each entry is a one-pair map
 * from the key "Maharashtra" to a city name. The SimpleAdapter shows that key's value in the text1
 * view of each row. The click handler reads the text back from that row view.
 */
package com.Jaltanex.infinxpurse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Movies_activity  extends Activity {

	ListView lv;
	String googlelink;
	SimpleAdapter simpleAdpt;
	List<Map<String, String>> CityList = new ArrayList<Map<String, String>>();
	
	@Override
	public void onCreate(Bundle savedInstanceState)  {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.movies_page);
		initList();
		lv = (ListView)findViewById(R.id.listView);
		// The "Maharashtra" key picks the value put in by createCity, so each row shows only the
		// city name.
		simpleAdpt = new SimpleAdapter(this, CityList, android.R.layout.simple_list_item_1,new String[] { "Maharashtra" }, new int[] { android.R.id.text1 });
		lv.setAdapter(simpleAdpt);
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		            @Override
		            public void onItemClick(AdapterView<?> parentAdapter, View view, int position, long id){
		            	
		            	TextView clickedView = (TextView) view;
		            	
		            	// Builds the query from the tapped city and the state. For example,
		            	// tapping "Pune" gives q=Pune%2CMAHARASHTRA, where %2C is a comma. The
		            	// link opens in whatever app handles ACTION_VIEW for it.
		            	googlelink = "http://www.google.com/m/movies?sort=1&q="+clickedView.getText() +"%2CMAHARASHTRA&mobondhandle=http";
		            	Intent i = new Intent(Intent.ACTION_VIEW);
		                i.setData(Uri.parse(googlelink));
		                startActivity(i);
		                
		            }
		        });		
		
	}

	private void initList() {
		
		CityList.add(createCity("Maharashtra" ,"Mumbai"));
		CityList.add(createCity("Maharashtra" ,"Thane"));
		CityList.add(createCity("Maharashtra" ,"Navi Mumbai"));
		CityList.add(createCity("Maharashtra" ,"Kalyan"));
		CityList.add(createCity("Maharashtra", "Pune"));
		CityList.add(createCity("Maharashtra" ,"Nashik"));
		CityList.add(createCity("Maharashtra","Aurangabad"));
		CityList.add(createCity("Maharashtra" ,"Nagpur"));
						
	}

	/**
	 * Returns a single-entry map, the row format SimpleAdapter reads by key.
	 */
	private HashMap<String, String> createCity(String key, String name) {
		HashMap<String, String> city = new HashMap<String, String>();
		city.put(key, name);
		return city;		
	}	

}
