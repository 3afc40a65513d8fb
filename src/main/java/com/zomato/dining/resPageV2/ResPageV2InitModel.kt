package com.zomato.dining.resPageV2

import java.io.Serializable

/**
 * How the restaurant page V2 opens: the query params it is opened with (res_id among them).
 */
class ResPageV2InitModel(val queryParams: HashMap<String, String>) : Serializable
