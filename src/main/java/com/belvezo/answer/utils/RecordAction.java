/*
 * Collects the points of one stroke twice: as DrawMsg objects for GetDrawInfoResult and as a JSON
 * array for GetResult. init must run before addPoint, and clear drops only the JSON array, so
 * GetResult needs a fresh init after clear.
 */
package com.belvezo.answer.utils;

import com.belvezo.answer.model.DrawInfoResult;
import com.belvezo.answer.model.DrawMsg;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 为了画图使用JSON
 */
public class RecordAction {
	
	private JSONArray sendArray=null;
	private List<DrawMsg> drawlist=null;
	
	public RecordAction(){
	}

	public void init(){
		drawlist = new ArrayList<DrawMsg>();
		sendArray = new JSONArray();
	}
	public void clear(){
		sendArray = null;
	}
	/**
	 * 做成JSON
	 */
	public void addPoint(int paintType, int actionType, float x, float y,
			int color){
		
		// Each point becomes one object, e.g. {"paintType": 1,"actionType": 2,"x":
		// 10.0,"y":20.0,"color":-16776961 }; a point whose JSON fails to parse stays in drawlist
		// but is left out of sendArray.
		String json ="{\"paintType\": "+paintType+",\"actionType\": "+actionType+",\"x\": "+x+",\"y\":"+y+",\"color\":"+color+" }";

		DrawMsg dm = new DrawMsg();
		dm.setPaintType(paintType);
		dm.setColor(color);
		dm.setActionType(actionType);
		dm.setX(x);
		dm.setY(y);
		drawlist.add(dm);
		try {
			JSONObject jobj = new JSONObject(json);
			sendArray.put(jobj);
		} catch (JSONException e) {
			e.printStackTrace();
		}  
	}
	
	public String GetResult(){
		return sendArray.toString();
	}
	
	public DrawInfoResult GetDrawInfoResult(){
		DrawInfoResult dr = new DrawInfoResult();
		dr.setDrawInfo(drawlist);
		return dr;
	}
	
}
