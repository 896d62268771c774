/*
 * Handles search replies. An empty seenVideos means the first page, which is parsed, shuffled and
 * bound to a new adapter and layout manager. Later pages are shuffled and appended in place.
 * Exceptions, status codes, headers and failure replies are all ignored.
 */
package com.lanrator.app;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

class SearchResponseCallback implements ApiCallback { 
    
    
    
final VideoplayerviewActivity activity; 

SearchResponseCallback(VideoplayerviewActivity activity){ 
this.activity = activity;
    }
   


@Override public void onSuccess(String statusCode, String response, HashMap<String, Object> responseHeaders) { 
try { 
if(activity.seenVideos.size() == 0) { 
activity.seenVideos = new Gson().fromJson(
response,
new InitialListTypeToken(this).getType()
);

Collections.shuffle(activity.seenVideos); 

activity.recyclerView.setAdapter(new PlayerVideoListAdapter(activity, activity.seenVideos)); 
activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
} else { 
activity.recommendedItems = new Gson().fromJson( 
response,
new MoreListTypeToken(this).getType() 
);

Collections.shuffle(activity.recommendedItems); 

// An empty later page leaves isLoading as it was, so the flag is cleared only when new items
// arrive.
if(!activity.recommendedItems.isEmpty()) {
activity.isLoading = false;

// Appends to seenVideos instead of replacing it, then asks the existing adapter to redraw.
activity.seenVideos.addAll(activity.recommendedItems);

activity.recyclerView.getAdapter().notifyDataSetChanged();
}
}

} catch (Exception err){ 

} 


 


} 

@Override public void onFailure2(String statusCode,String error) { 


}  

}
