package com.caldezo.chat.widget
