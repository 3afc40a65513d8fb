package com.zomato.gamification.trivia.models

/** The trivia server's status, with its clock. */
class TriviaServerStatusResponseData(val currentServerTimestamp: Long?)
