package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

/**
 * A rating snippet.
 */
class RatingSnippetType1Data
