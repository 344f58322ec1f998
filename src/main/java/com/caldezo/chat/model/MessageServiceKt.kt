package com.caldezo.chat.model
