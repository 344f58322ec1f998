package com.valdaren.module_course.presenter
