package com.draviria.backend;

/**
 * Batch json response format:
 * 
 * {
 *  "gameResponses": 
 *  	[   { "failed": false, "itemId": 1759, "rewards":[ ] },
 *  		{ "failed": false, "itemId": 5101, "rewards":[ ] },
 *  		{ "failed": false, "itemId": 5491, "rewards":[ ] } ]
 *  	 }
 * }
 * 
 *  Notes:
 *  1. Entries of gameResponses are matched to the batched requests by index.
 */

public class GameBatchResponse<T> {
	public GameResponse<T>[] gameResponses;
	@Override
	public String toString() {
		String batchResponse = "";
		if(gameResponses != null ){
			for(GameResponse forResponse : gameResponses){
				String text = "{GameResponse:: rewards: [";
				if(forResponse.rewards != null){
					for(Reward resource : forResponse.rewards){
						text += resource.resourceId + ": "+resource.quantity;
					}
				}
				text += "], itemId: "+forResponse.itemId+" }";
				
				batchResponse += text+", ";
			}
		}
		return batchResponse;
	}
}
