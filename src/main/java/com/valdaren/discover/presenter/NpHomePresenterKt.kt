package com.valdaren.discover.presenter
