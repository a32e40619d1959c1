/*
 * Extends Comments with a star rating, a list of picture paths and a list of recording paths,
 * adding only plain accessors.
 */
package com.meltavex.model.comments;

import java.util.ArrayList;
import java.util.List;

public class EvaluateComments extends Comments{
	/**
	 * The value is stored as given, since setRankStar applies no range check, and it reads 0 until
	 * it is set.
	 */
	private float rankStar;
	private ArrayList<String> evaluatePics;
	private List<String> recoderPath;

	public float getRankStar() {
		return rankStar;
	}
	
	public void setRankStar(float rankStar) {
		this.rankStar = rankStar;
	}
	
	public ArrayList<String> getEvaluatePics() {
		return evaluatePics;
	}
	
	public void setEvaluatePics(ArrayList<String> evaluatePics) {
		this.evaluatePics = evaluatePics;
	}

	public List<String> getRecoderPath() {
		return recoderPath;
	}

	/*
	 * 语音评价
	 */
	public void setRecoderPath(List<String> recoderPath) {
		this.recoderPath = recoderPath;
	}
}
