/*
 * Holds a fixed list of emoticon names and maps each name to a bracketed PNG token by array
 * position, in both directions, plus a table from game gift codes to display text. getPngs
 * rebuilds the tokens on every call, so index i in faces lines up with index i in the token list.
 * Both lookup methods rely on that alignment and return an empty string when nothing matches.
 */
package com.belvezo.answer.gif;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatData {
	
	public ChatData() {
		super();
	}

	/**
	 * Order matters: a name's position is its PNG number, so inserting or reordering entries
	 * shifts the image of every later name.
	 */
	public static String[] faces = {
        "微笑", "撇嘴", "色", "发呆", "得意", "流泪", "害羞", "住嘴", "睡", "大哭", "尴尬", "生气", 
        "调皮", "呲牙", "惊讶", "难过", "酷", "冷汗", "淘气", "吐", "偷笑", "可爱", "白眼", "傲慢", 
        "舔", "困", "惊恐", "汗", "大笑", "大兵", "奋斗", "咒骂", "疑问", "嘘", "晕", "折磨", 
        "囧", "骷髅", "敲打", "拜拜", "擦汗", "抠鼻", "高兴", "糗大了", "窃笑", "左哼哼", "右哼哼", "哈欠",
        "鄙视", "委屈", "快哭了", "阴险", "亲亲", "吓", "可怜", "菜刀", "咖啡", "吃饭", "猪头", 
        "吻", "爱心", "心碎", "闪电", "炸弹", "便便", "月亮", 
        "太阳", "拥抱", "给力", "不给力", "握手", "胜利", "抱拳", "勾引", "拳头",
        "差劲", "爱你", "NO", "OK", "双喜", "发财", "喝彩", "祈祷", "爆筋",
        "飞机", "开车", "熊猫", "打伞", "纸巾", "药"};
    
    public static List<String> getPngs(){
    	List<String> pngs=new ArrayList<String>();
    	for(int i=0;i<faces.length;i++){
    		// Pads the number to three digits, so 7 gives p007.png and 42 gives p042.png; from 100
    		// up the fixed prefix yields four digits, as in p0100.png.
    		if(i<10){
    			pngs.add("#[face/png/p00"+i+".png]#");
    		}else{
    			pngs.add("#[face/png/p0"+i+".png]#");
    		}
    	}
    	return pngs;
    }
    
    /**
     * Linear search calling equals on input, so input must not be null; for example 撇嘴 is index 1
     * and returns #[face/png/p001.png]#.
     */
    public static String getPngName(String input){
    	List<String> pngs=ChatData.getPngs();
		String name="";
    	for(int i=0;i<faces.length;i++){
    		if(input.equals(faces[i])){
    			name= pngs.get(i);
    			break;
    		}
    	}
    
    	return name;
    }
    
    /**
     * Inverse of getPngName: the token #[face/png/p001.png]# returns 撇嘴.
     */
    public static String getFaceName(String input){
    	List<String> pngs=ChatData.getPngs();
		String name="";
    	for(int i=0;i<pngs.size();i++){
    		if(input.equals(pngs.get(i))){
    			name= faces[i];
    			break;
    		}
    	}
    
    	return name;
    }
    
    /**
     * Builds a new HashMap on each call; KouHong60 is put twice, so the later text 60朵口红 is the
     * value kept.
     */
    public static Map<String, String> getGameGifts(){
    	Map<String, String> gift = new HashMap<String, String>();
		gift.put("XinYunXing1", "1个幸运星");
		gift.put("SiYeCao4", "4个四叶草");
		gift.put("LanManHuaShu2", "2个浪漫花束");
		gift.put("TieFen1", "1个铁粉");
		gift.put("WuGui30", "30天乌龟");
		gift.put("Coin10000", "10000金币");
		gift.put("KouHong5", "5个口红");
		gift.put("BingQiLin15", "15个冰淇淋");
		gift.put("LanManHuaShu5", "5个浪漫花束");
		gift.put("CaoQunWu1", "1个草裙舞");
		gift.put("Dan1", "1个蛋");
		gift.put("FaLaLi30", "30天法拉利");
		gift.put("XinYunTaoZi10", "10个幸运桃子");
		gift.put("XinYunBaoZu30", "30个幸运爆竹");
		gift.put("KouHong60", "60个口红");
		gift.put("FuDai2", "2个福袋");
		gift.put("Nobody1", "1个nobody");
		gift.put("HuoShan1", "1个火山");
		gift.put("XinYunDou10", "10个幸运豆");
		gift.put("KouHong60", "60朵口红");
		gift.put("LangManHuaShu8", "8浪漫花束");
		gift.put("QingShu10", "10个情书");
		gift.put("LangManHuaShu10", "10个浪漫花束");
		gift.put("QiMaWu1", "1个骑马舞");
		gift.put("JinSeFeiMa15", "15天金色飞马");
		gift.put("Coin100000", "100000金币");
		gift.put("XinYunXing10", "10个幸运星");
		gift.put("NvWangHuangGuang15", "15个女王皇冠");
		gift.put("QinQin10", "10个亲亲");
		gift.put("CaoQunWu2", "2个草裙舞");
		gift.put("BenCiPaoChe1", "1个奔驰泡车");
		gift.put("MaSaLaDi15", "15天玛莎拉蒂");
    	return gift;
    }

}
